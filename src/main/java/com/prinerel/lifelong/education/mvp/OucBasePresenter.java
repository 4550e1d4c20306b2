/*
 * Base presenter for this package. It builds the Retrofit OucApiStores client that subclasses send
 * requests through, and it treats the view as attached whenever mvpView is non-null.
 */
package com.prinerel.lifelong.education.mvp;

import com.prinerel.lifelong.education.base.mvp.ApiClient;
import com.prinerel.lifelong.education.base.mvp.BasePresenter;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class OucBasePresenter<V> extends BasePresenter<V> {
    /**
     * Created through the ApiClient Retrofit factory; every subclass request in this package goes
     * through this field.
     */
    public OucApiStores apiStores;

    @Override
    protected void initApiStores() {
        apiStores = ApiClient.retrofit("https://api.example").create(OucApiStores.class);
    }

    @Override
    protected boolean isAttach() {
        // Subclass callbacks check this before touching mvpView, so a null view means no UI
        // update.
        return mvpView != null;
    }

    public class TokenInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            return null;
        }
    }

    @Override
    public void detachView() {
        super.detachView();
    }
}
