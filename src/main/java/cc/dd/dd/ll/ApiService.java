/*
 * Empty interface handed to RetrofitUtils.createSsService; it declares no request methods.
 */
package cc.dd.dd.ll;

public interface ApiService {

}
