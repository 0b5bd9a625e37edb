/*
 * A Retrofit callback that finishes the rank conditions-and-benefits request for
 * UserRankConditionsBenefitsActivity. Every outcome first hides the activity's progress bar. On
 * success the body is parsed with Gson, the entry at the activity's selectedIndex becomes a new
 * UserRankAdapter, the list's layout manager is set, and the activity refreshes its list and
 * header. A network failure, an error body, an empty body or any exception during parsing instead
 * ends in showRetryError with a localized generic error message.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.background.StringResolver;
import app.ui.binding.MultiLayoutBinding2;

import com.google.gson.Gson;
import com.money91.R;
import com.elrevik.common.models.user_rank.UserRankBenefitConditionModel;
import com.elrevik.common.models.user_rank.UserRankBenefitConditionResponse;
import com.elrevik.common.utils.ScrollStateAware;

import java.util.List;

import okhttp3.ResponseBody;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UserRankCallback implements Callback<ResponseBody> {
   /**
    * The screen whose progress bar, list state and error display this callback drives.
    */
   public final UserRankConditionsBenefitsActivity activity;

   public UserRankCallback(UserRankConditionsBenefitsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onFailure(Call<ResponseBody> call, Throwable t) {
      UserRankConditionsBenefitsActivity activity = this.activity;
      View progressBar = activity.progressBar;
      if (progressBar != null) {
         // The spinner is hidden before any branch so it never stays up after a
         // result or an error.
         progressBar.setVisibility(View.GONE);
      }

      // AppUtils handles the failure first; the retry message is resolved separately afterwards.
      AppUtils.handleFailure(activity);
      Context applicationContext = activity.getApplicationContext();
      String message;
      // Localized text is looked up only when the application is ScrollStateAware. The strings
      // come from PayBoardIndicApplication's languageStrings, the plain resource string is the
      // fallback when that lookup returns null, and otherwise the message is empty.
      if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
         message = StringResolver.getLocalizedString(
            applicationContext, R.string.oops_something_went_wrong, ((PayBoardIndicApplication) (ScrollStateAware) applicationContext).languageStrings
         );
         if (message == null) {
            message = activity.getResources().getString(R.string.oops_something_went_wrong);
         }
      } else {
         message = "";
      }

      // Turns literal backslash-n sequences into real line breaks; every error path here passes
      // true as the second argument.
      activity.showRetryError(message.replace("\\n", "\n"), true);
   }

   @Override
   public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
      UserRankConditionsBenefitsActivity activity = this.activity;
      View progressBar = activity.progressBar;
      if (progressBar != null) {
         progressBar.setVisibility(View.GONE);
      }

      // Stays empty if no localized text can be resolved, in which case showRetryError receives an
      // empty message.
      String message = "";
      ResponseBody body = response.body();
      if (body != null) {
         try {
            // body.string() reads the whole stream, and a body can be consumed only once.
            UserRankBenefitConditionResponse rankResponse = new Gson()
               .fromJson(body.string(), UserRankBenefitConditionResponse.class);
            // The layout manager and adapter are stored on the activity before refreshList and
            // populateHeader run.
            activity.layoutManager = new LinearLayoutManager(activity);
            List<UserRankBenefitConditionModel> data = rankResponse.getData();
            // Picks the condition model for the rank selected in the activity; an index outside
            // the list's size throws and lands in the catch below.
            UserRankBenefitConditionModel model = data.get(activity.selectedIndex);
            activity.adapter = new UserRankAdapter(activity, model);
            MultiLayoutBinding2 binding = activity.binding;
            ((RecyclerView) binding.seventhView).setLayoutManager(activity.layoutManager);
            activity.refreshList();
            activity.populateHeader(rankResponse.getData());
         } catch (Exception e) {
            // Catches read, JSON and indexing failures alike, for example a null data list or
            // selectedIndex 3 with only 2 entries.
            e.printStackTrace();
            Context applicationContext = activity.getApplicationContext();
            if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
               message = StringResolver.getLocalizedString(
                  applicationContext, R.string.oops_something_went_wrong, ((PayBoardIndicApplication) (ScrollStateAware) applicationContext).languageStrings
               );
               if (message == null) {
                  message = activity.getResources().getString(R.string.oops_something_went_wrong);
               }
            }

            activity.showRetryError(message.replace("\\n", "\n"), true);
         }
      } else if (response.errorBody() != null) {
         AppUtils.handleErrorResponse(activity, response);
         Context applicationContext = activity.getApplicationContext();
         if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
            message = StringResolver.getLocalizedString(
               applicationContext, R.string.oops_something_went_wrong, ((PayBoardIndicApplication) (ScrollStateAware) applicationContext).languageStrings
            );
            if (message == null) {
               message = activity.getResources().getString(R.string.oops_something_went_wrong);
            }
         }

         activity.showRetryError(message.replace("\\n", "\n"), true);
      } else {
         // A successful response that carries no body.
         AppUtils.handleEmptyResponse(activity);
         Context applicationContext = activity.getApplicationContext();
         if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
            message = StringResolver.getLocalizedString(
               applicationContext, R.string.oops_something_went_wrong, ((PayBoardIndicApplication) (ScrollStateAware) applicationContext).languageStrings
            );
            if (message == null) {
               message = activity.getResources().getString(R.string.oops_something_went_wrong);
            }
         }

         activity.showRetryError(message.replace("\\n", "\n"), true);
      }
   }
}
