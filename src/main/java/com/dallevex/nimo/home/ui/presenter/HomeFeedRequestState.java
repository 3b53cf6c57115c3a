/*
 * Tracks one home feed request at a time and decides whether a new one may start. A refresh always
 * starts and takes over. A load-more is refused until a refresh has completed, and also while a
 * request is pending, after the last page, or for a page already fetched. Completion or failure
 * counts only for the request still current, so stale answers are dropped.
 */
package com.dallevex.nimo.home.ui.presenter;

import java.util.HashSet;
import java.util.Set;

final class HomeFeedRequestState {
    private final Set<String> requestedContexts = new HashSet<>();
    private Request currentRequest;
    private boolean hasLoaded;
    private boolean isLastPage;

    Request createRequest(String refreshContext, boolean refresh) {
        // A load-more is also refused for a null or empty context. A refresh skips every check
        // here and replaces any pending request.
        if (!refresh && (currentRequest != null || !hasLoaded || isLastPage
                || refreshContext == null || refreshContext.isEmpty()
                || requestedContexts.contains(refreshContext))) {
            return null;
        }
        currentRequest = new Request(refreshContext, refresh);
        return currentRequest;
    }

    void reset() {
        currentRequest = null;
        requestedContexts.clear();
        hasLoaded = false;
        isLastPage = false;
    }

    boolean cancelRequest(Request request) {
        if (currentRequest != request) {
            return false;
        }
        currentRequest = null;
        return true;
    }

    boolean completeRequest(Request request, boolean endOfHome) {
        if (currentRequest != request) {
            return false;
        }
        currentRequest = null;
        if (request.refresh) {
            requestedContexts.clear();
            hasLoaded = true;
        } else {
            requestedContexts.add(request.context);
        }
        // Set on every completion, so a refresh that is not the end reopens load-more.
        isLastPage = endOfHome;
        return true;
    }

    boolean hasPendingRequest() {
        return currentRequest != null;
    }

    static final class Request {
        final String context;
        final boolean refresh;

        private Request(String context, boolean refresh) {
            this.context = context;
            this.refresh = refresh;
        }
    }
}
