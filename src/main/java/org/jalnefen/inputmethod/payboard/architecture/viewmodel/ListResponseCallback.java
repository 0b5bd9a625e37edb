/*
 * Handles Retrofit responses with a raw JSON body, parsing it with Gson into one of three models
 * chosen by responseType and passing the result to an Observer. Type 0 parses a
 * DaldeNixChatResponse and forwards it as is. Type 1 parses a CommunityCategoryResponse and any
 * other type a CommunityListResponse; those two are forwarded only when their data list is
 * non-empty. A missing body with an error body goes to AppUtils.handleErrorResponse, and network
 * failures are ignored.
 */
package org.jalnefen.inputmethod.payboard.architecture.viewmodel;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.elrevik.common.models.CommunityCategoryResponse;
import com.elrevik.common.models.CommunityListResponse;
import com.elrevik.common.models.DaldeNixChatResponse;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ListResponseCallback implements Callback<ResponseBody> {
    /**
     * Selects the branch in both callbacks: 0 for chat responses, 1 for categories, any other
     * value for community lists.
     */
    public final int responseType;
    public final Context context;
    public final Observer observer;

    /**
     * Every branch only checks its arguments, so a failed call reaches neither the observer nor
     * any error handler.
     */
    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        switch (this.responseType) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                return;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                return;
        }
    }

    /**
     * Reads responseType once and copies observer and context into locals; each case returns on
     * every path.
     */
    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        int type = this.responseType;
        boolean hasData = true;
        Observer observer = this.observer;
        Context context = this.context;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                Object chatBody = response.body();
                // With neither a body nor an error body the response is dropped silently.
                if (chatBody == null) {
                    if (response.errorBody() != null) {
                        AppUtils.handleErrorResponse(context, response);
                        return;
                    }
                    return;
                }
                try {
                    // ResponseBody.string reads and closes the stream, so the body can be read
                    // only once; an IOException from it is printed and nothing is forwarded.
                    DaldeNixChatResponse daldeNixResponse = new Gson().fromJson(((ResponseBody) chatBody).string(), DaldeNixChatResponse.class);
                    // Gson returns null for an empty body; this check then throws, the general
                    // catch prints it, and the observer is not called.
                    Intrinsics.checkNotNullExpressionValue(daldeNixResponse, "daldeNixResponse");
                    observer.onChanged(daldeNixResponse);
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                Object categoryBody = response.body();
                if (categoryBody == null) {
                    if (response.errorBody() != null) {
                        AppUtils.handleErrorResponse(context, response);
                        return;
                    }
                    return;
                }
                try {
                    Intrinsics.checkNotNull(categoryBody);
                    CommunityCategoryResponse communityCategoryResponse = new Gson().fromJson(((ResponseBody) categoryBody).string(), CommunityCategoryResponse.class);
                    // hasData starts true and is cleared for a null response, null data or a size
                    // of zero, so an empty category list never reaches the observer.
                    if (communityCategoryResponse == null || communityCategoryResponse.getData() == null || communityCategoryResponse.getData().size() <= 0) {
                        hasData = false;
                    }
                    if (hasData) {
                        Intrinsics.checkNotNullExpressionValue(communityCategoryResponse, "communityCategoryResponse");
                        observer.onChanged(communityCategoryResponse);
                        return;
                    }
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                Object listBody = response.body();
                if (listBody == null) {
                    if (response.errorBody() != null) {
                        AppUtils.handleErrorResponse(context, response);
                        return;
                    }
                    return;
                }
                try {
                    CommunityListResponse communityListResponse = new Gson().fromJson(((ResponseBody) listBody).string(), CommunityListResponse.class);
                    // Same rule as the category branch: for example, a response whose data has 0
                    // items is parsed but not forwarded.
                    if (communityListResponse == null || communityListResponse.getData() == null || communityListResponse.getData().size() <= 0) {
                        hasData = false;
                    }
                    if (hasData) {
                        Intrinsics.checkNotNullExpressionValue(communityListResponse, "communityListResponse");
                        observer.onChanged(communityListResponse);
                        return;
                    }
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }

    /**
     * The activity serves as the context for error handling; the observer receives the parsed
     * model as an untyped value.
     */
    public ListResponseCallback(Observer observer, FragmentActivity fragmentActivity, int responseType) {
        this.responseType = responseType;
        this.observer = observer;
        this.context = fragmentActivity;
    }
}
