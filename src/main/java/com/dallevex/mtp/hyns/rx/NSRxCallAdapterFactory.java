/*
 * Inspects a service method's generic return type and builds an RxWupCallAdapter that matches it,
 * or returns null when the outer type is not one this factory handles. The outer type selects
 * Flowable, Single, Maybe, Completable, or plain Observable and NSObservable, which both leave all
 * three flags false. Its one type argument then decides whether subscribers see the whole
 * NSResponse, a Result wrapper, or only the body.
 */
package com.dallevex.mtp.hyns.rx;

import com.dallevex.mtp.hyns.NSCallAdapter;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.utils.TypeUtils;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class NSRxCallAdapterFactory extends NSCallAdapter.Factory {
    @Override
    public NSCallAdapter<?, ?> createAdapter(Method method) {
        Type returnType = method.getGenericReturnType();
        Class<?> rawType = TypeUtils.getRawType(returnType);
        if (rawType == Completable.class) {
            // Completable is not parameterized (which is what the rest of this method deals with) so it
            // can only be created with a single configuration.
            return new RxWupCallAdapter<Void>(Void.class, false, true, false, false, false, true);
        }

        boolean isFlowable = rawType == Flowable.class;
        boolean isSingle = rawType == Single.class;
        boolean isMaybe = rawType == Maybe.class;
        if (rawType != Observable.class && rawType != NSObservable.class && !isFlowable && !isSingle
                && !isMaybe) {
            return null;
        }

        // A raw type without a type argument gives no response type, so it is rejected with a
        // message naming the outer type, e.g. a raw Single gives "Single return type must be
        // parameterized as Single<Foo> or Single<? extends Foo>"; a raw NSObservable is reported
        // as "Observable".
        if (!(returnType instanceof ParameterizedType)) {
            String name =
                    isFlowable ? "Flowable" : isSingle ? "Single"
                            : isMaybe ? "Maybe" : "Observable";
            throw new IllegalStateException(
                    name + " return type must be parameterized as " + name + "<Foo> or " + name
                            + "<? extends Foo>");
        }

        // For Single<NSResponse<User>> this yields NSResponse<User>, then User with neither flag
        // set; Single<Result<User>> also ends at User with isResult true; Single<User> keeps User
        // with isBody true, and wildcards resolve to their upper bound.
        Type responseType = TypeUtils.getParameterUpperBound(0, (ParameterizedType) returnType);
        Class<?> rawResponseType = TypeUtils.getRawType(responseType);

        boolean isResult = false;
        boolean isBody = false;
        if (rawResponseType == NSResponse.class) {
            if (!(responseType instanceof ParameterizedType)) {
                throw new IllegalStateException(
                        "Response must be parameterized" + " as Response<Foo> or Response<? extends Foo>");
            }
            responseType = TypeUtils.getParameterUpperBound(0, (ParameterizedType) responseType);
        } else if (rawResponseType == Result.class) {
            if (!(responseType instanceof ParameterizedType)) {
                throw new IllegalStateException(
                        "Result must be parameterized" + " as Result<Foo> or Result<? extends Foo>");
            }
            responseType = TypeUtils.getParameterUpperBound(0, (ParameterizedType) responseType);
            isResult = true;
        } else {
            isBody = true;
        }

        return new RxWupCallAdapter(responseType, isResult, isBody, isFlowable, isSingle, isMaybe, false);
    }
}
