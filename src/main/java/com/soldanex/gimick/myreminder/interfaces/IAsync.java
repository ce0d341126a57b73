/*
 * Callbacks for before the work, the work itself returning a result, and after it with that
 * result.
 */
package com.soldanex.gimick.myreminder.interfaces;

public interface IAsync {
    void IOnPreExecute();
    Object IdoInBackGround(Object... params);
    void IOnPostExecute(Object result);
}
