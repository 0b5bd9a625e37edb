/*
 * Exposes one shared b_2 instance, created when the interface initializes.
 */
package app.net.retrofit;

import retrofit2.b_2;

public interface RetrofitHolder {
    b_2 RETROFIT_INSTANCE = new b_2();
}
