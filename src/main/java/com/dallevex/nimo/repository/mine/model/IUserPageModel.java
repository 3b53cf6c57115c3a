/*
 * Fetches a user page by user id and a second long named register.
 */
package com.dallevex.nimo.repository.mine.model;

import io.reactivex.Observable;

public interface IUserPageModel {
    Observable fetchUserPage(long userId, long register);
}
