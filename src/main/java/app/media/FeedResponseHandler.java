/*
 * Handles Retrofit replies for a VerticalNewsFragment, and the kind passed at construction chooses
 * between two reply formats. Kind 0 reads a JSON array of FeedLiteModel, appends it to the
 * fragment's feedModels, refreshes newsAdapter and advances feedType. Any other kind reads one
 * FeedLiteModel from the reply's "data" object, appends it and then calls loadFeed; it finishes
 * the activity when that object is missing or unreadable. Failed calls, and unusable kind 0
 * replies, show a localized something_went_wrong text through showError with its flag set to true.
 * The handler keeps no state of its own and reads and writes the fragment's fields directly.
 */
package app.media;

import kotlin.text.StringsKt;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.money91.R;
import com.elrevik.common.models.FeedDataModels.FeedLiteModel;
import com.elrevik.common.utils.ScrollStateAware;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import app.background.StringResolver;
import kotlin.jvm.internal.Intrinsics;
import resources.ResourceLookup;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FeedResponseHandler implements Callback<ResponseBody> {
	/**
	 * The fragment whose progress bar, item list, adapter and error display every callback
	 * updates.
	 */
	public final VerticalNewsFragment fragment;
	/**
	 * Selects the reply format: 0 for a page of feed items sent as a JSON array, any other value
	 * for a single item wrapped in a data object.
	 */
	public final int kind;

	public FeedResponseHandler(VerticalNewsFragment verticalNewsFragment, int i) {
		this.kind = i;
		this.fragment = verticalNewsFragment;
	}

	@Override
    public final void onFailure(Call<ResponseBody> call, Throwable th) {
		// Both branches build the same message. Only kind 0 requires a live activity, and only
		// kind 0 also clears isConnected and hides the progress bar first.
		switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(th, "t");
                VerticalNewsFragment verticalNewsFragment = this.fragment;

                // Without an activity the fragment is detached, so kind 0 skips all UI work and
                // returns without showing anything.
                if (verticalNewsFragment.getActivity() != null) {
                    verticalNewsFragment.isConnected = false;
                    View view = verticalNewsFragment.progressBar;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                    FragmentActivity activity = verticalNewsFragment.getActivity();
                    // Stays empty when there is no activity or when the application context is not
                    // ScrollStateAware, so showError then receives an empty string.
                    String message = "";
                    if (activity != null) {
                        Context applicationContext = activity.getApplicationContext();
                        // StringResolver.resolve looks the text up with the application's
                        // languageStrings map. When it returns null, the text falls back to the
                        // packaged resource string.
                        if (applicationContext != null && (applicationContext instanceof ScrollStateAware)) {
                            message = StringResolver.resolve(applicationContext, R.string.something_went_wrong,
                                    ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                            if (message == null) {
                                message = ResourceLookup.getCheckedString(activity, R.string.something_went_wrong, "context.resources.getString(resName)");
                            }
                        }
                        // Localized texts may hold a literal backslash followed by n; it is turned
                        // into a real line break before display.
                        message = StringsKt.replace(message, "\\n", "\n", false);

                    }
                    verticalNewsFragment.showError(message, true);
                }
                return;
            // For any kind other than 0, the message is built even with no activity and showError
            // is always called, while the progress bar is left as it is.
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(th, "t");
                VerticalNewsFragment verticalNewsFragment2 = this.fragment;
                FragmentActivity activity = verticalNewsFragment2.getActivity();
                String message = "";
                if (activity != null) {
                    Context applicationContext = activity.getApplicationContext();
                    if (applicationContext != null && (applicationContext instanceof ScrollStateAware)) {
                        message = StringResolver.resolve(applicationContext, R.string.something_went_wrong,
                                ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                        if (message == null) {
                            message = ResourceLookup.getCheckedString(activity, R.string.something_went_wrong, "context.resources.getString(resName)");
                        }
                    }
                    message = StringsKt.replace(message, "\\n", "\n", false);
                }
                boolean isFeedReady = VerticalNewsFragment.isFeedReady;
                verticalNewsFragment2.showError(message, true);
                return;
        }
    }

	@Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
		// Kind 0 expects a page of feed items; every other kind expects one item under data.
		switch (this.kind) {
			case 0:
				Intrinsics.checkNotNullParameter(call, "call");
				Intrinsics.checkNotNullParameter(response, "response");
				VerticalNewsFragment verticalNewsFragment = this.fragment;

				if (verticalNewsFragment.getActivity() != null) {
                    // Cleared on every reply that reaches an attached fragment, the same as on a
                    // failed call.
                    verticalNewsFragment.isConnected = false;
                    View view = verticalNewsFragment.progressBar;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                    String errorMessage = "";
                    Object body = response.body();
                    // Retrofit leaves body null for an unsuccessful status, so such replies fall
                    // through to the errorBody branch and the plain-error branch below.
                    if (body != null) {
                        Throwable failure;
                        // The labeled block gives both catch blocks one shared exit. A parse
                        // failure breaks out at once, and an update failure drops out of the
                        // second catch. Either way control reaches the error display after the
                        // block, and only the successful path returns early.
                        handled: {
                            ArrayList arrayList;
                            int size;
                            try {
                                // Gson maps the whole body to an array. A null result, as for an
                                // empty body, makes models.length throw, and the catch turns that
                                // into the error path.
                                FeedLiteModel[] models = new com.google.gson.GsonBuilder().create()
                                        .fromJson(((ResponseBody) body).string(), FeedLiteModel[].class);
                                // Copied into a mutable ArrayList so it can be passed to addAll;
                                // its size drives the empty-page check below.
                                arrayList = new ArrayList<>(Arrays.asList(Arrays.copyOf(models, models.length)));
                                size = arrayList.size();
                            } catch (Exception exception) {
                                failure = exception;
                                break handled;
                            }
                            ArrayList feedModels = verticalNewsFragment.feedModels;
                            try {
                                // An empty page marks the fragment as not user-visible, yet the
                                // code below still appends nothing, refreshes the adapter and
                                // advances feedType.
                                if (size == 0) {
                                    verticalNewsFragment.userVisible = false;
                                    // The no-news text appears only while feedType is still 0 and
                                    // nothing has been loaded. Example: a first reply of [] with
                                    // an empty list shows it and raises feedType to 1, so a later
                                    // empty page shows nothing.
                                    if (verticalNewsFragment.feedType == 0 && feedModels != null && feedModels.size() == 0) {
                                        Context activity = verticalNewsFragment.getActivity();
                                        String str;
                                        if (activity == null) {
                                            str = "";
                                        } else {
                                            Context applicationContext = activity.getApplicationContext();
                                            String localized;
                                            if (applicationContext != null && (applicationContext instanceof ScrollStateAware)) {
                                                // Unlike the error paths, this reads languageStrings
                                                // directly by the resource entry name and then falls
                                                // back to the packaged string. A context that is not
                                                // ScrollStateAware yields an empty message.
                                                localized = ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings
                                                        .get(applicationContext.getResources().getResourceEntryName(R.string.no_news_desc));
                                                if (localized == null) {
                                                    localized = activity.getResources().getString(R.string.no_news_desc);
                                                    Intrinsics.checkNotNullExpressionValue(localized, "context.resources.getString(resName)");
                                                }
                                            } else {
                                                localized = "";
                                            }
                                            str = StringsKt.replace(localized, "\\n", "\n", false);
                                        }
                                        verticalNewsFragment.showError(str, true);
                                    }
                                }
                                // The new items are appended before the adapter is notified. A
                                // null list drops them without any error.
                                if (feedModels != null) {
                                    feedModels.addAll(arrayList);
                                }
                                PagerAdapter adapter = verticalNewsFragment.newsAdapter;
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                                // Counts every reply handled on this path, empty ones included.
                                // The zero test above depends on it, so the increment must come
                                // after that test.
                                verticalNewsFragment.feedType++;
                                return;
                            } catch (Exception exception2) {
                                failure = exception2;
                            }
                        }
                        // Reached only through the labeled block's exits. The exception is
                        // printed, and a something-went-wrong message is shown in place of the
                        // page.
                        failure.printStackTrace();
                        FragmentActivity activity = verticalNewsFragment.getActivity();
                        if (activity != null) {
                            Context applicationContext = activity.getApplicationContext();
                            if (applicationContext != null && (applicationContext instanceof ScrollStateAware)) {
                                errorMessage = StringResolver.resolve(applicationContext, R.string.something_went_wrong,
                                        ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                                if (errorMessage == null) {
                                    errorMessage = ResourceLookup.getCheckedString(activity, R.string.something_went_wrong, "context.resources.getString(resName)");
                                }
                            }
                            errorMessage = StringsKt.replace(errorMessage, "\\n", "\n", false);
                        }
                        verticalNewsFragment.showError(errorMessage, true);
                    } else if (response.errorBody() != null) {
                        AppUtils.handleErrorResponse(verticalNewsFragment.getActivity(), response);
                        FragmentActivity activity = verticalNewsFragment.getActivity();
                        if (activity != null) {
                            Context applicationContext = activity.getApplicationContext();
                            if (applicationContext != null && (applicationContext instanceof ScrollStateAware)) {
                                errorMessage = StringResolver.resolve(applicationContext, R.string.something_went_wrong,
                                        ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                                if (errorMessage == null) {
                                    errorMessage = ResourceLookup.getCheckedString(activity, R.string.something_went_wrong, "context.resources.getString(resName)");
                                }
                            }
                            errorMessage = StringsKt.replace(errorMessage, "\\n", "\n", false);
                        }
                        verticalNewsFragment.showError(errorMessage, true);
                    } else {
                        // With neither a body nor an error body, only the generic message is
                        // shown.
                        FragmentActivity activity = verticalNewsFragment.getActivity();
                        if (activity != null) {
                            Context applicationContext = activity.getApplicationContext();
                            if (applicationContext != null && (applicationContext instanceof ScrollStateAware)) {
                                errorMessage = StringResolver.resolve(applicationContext, R.string.something_went_wrong,
                                        ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                                if (errorMessage == null) {
                                    errorMessage = ResourceLookup.getCheckedString(activity, R.string.something_went_wrong, "context.resources.getString(resName)");
                                }
                            }
                            errorMessage = StringsKt.replace(errorMessage, "\\n", "\n", false);
                        }
                        verticalNewsFragment.showError(errorMessage, true);
                    }
                }
				return;
			// Single-item reply, handled whether or not the fragment still has an activity.
			default:
				Intrinsics.checkNotNullParameter(call, "call");
				Intrinsics.checkNotNullParameter(response, "response");
				VerticalNewsFragment verticalNewsFragment2 = this.fragment;
				View progressBar = verticalNewsFragment2.progressBar;
				progressBar.setVisibility(View.GONE);
				Object body2 = response.body();
				if (body2 != null) {
					try {
						// The body is parsed as a JSON object and only its data member is used.
						// Re-serializing that member lets Gson build the FeedLiteModel from it
						// alone.
						JSONObject jSONObject = new JSONObject(((ResponseBody) body2).string());
						JSONObject optJSONObject = jSONObject.optJSONObject("data");
						if (optJSONObject != null) {
							FeedLiteModel feedLiteModel = new com.google.gson.Gson().fromJson(optJSONObject.toString(), FeedLiteModel.class);
							if (feedLiteModel != null) {
								// Wrapped in a one-item list so it goes through the same addAll as
								// a whole page.
								ArrayList pageItems = new ArrayList();
								pageItems.add(feedLiteModel);
								ArrayList feedModels = verticalNewsFragment2.feedModels;
								if (feedModels != null) {
									feedModels.addAll(pageItems);
								}
								PagerAdapter pagerAdapter2 = verticalNewsFragment2.newsAdapter;
								if (pagerAdapter2 != null) {
									pagerAdapter2.notifyDataSetChanged();
								}
								// Once the requested item is appended, loadFeed requests the
								// regular feed after it.
								verticalNewsFragment2.loadFeed();
							} else {
								// A null model, like a missing data member, ends the screen
								// through finishActivitySafely instead of showing an error.
								VerticalNewsFragment.finishActivitySafely(verticalNewsFragment2);
							}
						} else {
							VerticalNewsFragment.finishActivitySafely(verticalNewsFragment2);
						}
					} catch (Exception exception3) {
						// A malformed body or a failed read also finishes the activity, after the
						// trace is printed.
						exception3.printStackTrace();
						VerticalNewsFragment.finishActivitySafely(verticalNewsFragment2);
					}
				} else if (verticalNewsFragment2.getActivity() != null) {
					// An error reply has no body; the error shows with retry, which asks for the
					// post again.
					verticalNewsFragment2.showError(AppUtils.getRes(verticalNewsFragment2.getActivity(), R.string.something_went_wrong), true);
				}
				return;
		}
    }

}
