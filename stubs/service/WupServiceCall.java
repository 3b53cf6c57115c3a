/*
 * Stand-in for service.WupServiceCall, a name the first commit's LayoutSyntheticVoice calls in the
 * one line left of its synthesize request, whose body the first commit lost (the method ends in
 * "throw null"). No such class exists in the tree or a registry. invoke takes the service proxy
 * and does nothing; the lost request is not rebuilt.
 */
package service;

public final class WupServiceCall {

    private WupServiceCall() {
    }

    public static void invoke(Object service) {
    }
}
