/*
 * Retrofit callback for a CommentsBottomSheet whose behaviour is chosen by i. Kind 0 logs an
 * analytics event, reports error responses, and on failure clears the sheet's title field. Any
 * other kind handles one page of comments. The paging kind shares state with
 * LoadMoreScrollListener: the loading and hasMore flags, pageNumber, and the comments list, whose
 * trailing null entry is the loading row. On success it parses the page with Gson, updates the
 * count header, appends the page and advances pageNumber. On failure it drops the loading row and
 * shows a retryable error.
 */
package app.media;

import kotlin.text.StringsKt;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.LayoutVariantsBinding;

import com.money91.R;
import com.elrevik.common.custom_views.EditTextLocalized;
import com.elrevik.common.custom_views.TextViewLocalized;
import com.elrevik.common.models.NewsCommentDTOWrapper;
import com.elrevik.common.utils.ScrollStateAware;

import java.util.ArrayList;
import java.util.Collection;

import okhttp3.ResponseBody;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CommentsLoadCallback implements Callback<ResponseBody> {
	/**
	 * 0 selects the first branch in both callbacks, and every other value selects the paging
	 * branch.
	 */
	public final int i;
	
	public final CommentsBottomSheet fragment;
	
	@Override
	public final void onFailure(Call call, Throwable t) {
		switch (i) {
			case 0: {
				Intrinsics.checkNotNullParameter(call, "call");
				Intrinsics.checkNotNullParameter(t, "t");
				// getActivity is null once the fragment is detached, and then no view is touched.
				if (fragment.getActivity() != null) {
					LayoutVariantsBinding binding = fragment.binding;
					if (binding == null) {
						// Throws if binding has not been assigned yet, and the following throw is
						// never reached.
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					EditTextLocalized tvTitle = (EditTextLocalized) binding.titleText;
					if (tvTitle != null) {
						tvTitle.setText("");
					}
					AppUtils.showSomethingWentWrong(fragment.getActivity());
				}
				break;
			}
			default: {
				Intrinsics.checkNotNullParameter(call, "call");
				Intrinsics.checkNotNullParameter(t, "t");
				if (fragment.getActivity() != null) {
					CommentsBottomSheet sheet = fragment;
					// Clearing loading lets LoadMoreScrollListener request the page again.
					sheet.loading = false;
					View progress = sheet.progressBar;
					if (progress != null) {
						progress.setVisibility(View.GONE);
					}
					// The loading row goes, and the error offers retry of the same page.
					if (sheet.comments.size() > 0 && sheet.comments.get(sheet.comments.size() - 1) == null) {
						sheet.comments.remove(sheet.comments.size() - 1);
						if (sheet.adapter != null) {
							sheet.adapter.notifyDataSetChanged();
						}
					}
					sheet.showErrorState(R.string.something_went_wrong, true);
				}
			}
		}
	}
	
	@Override
	public final void onResponse(Call call, Response response) {
		switch (i) {
			case 0: {
				Intrinsics.checkNotNullParameter(call, "call");
				Intrinsics.checkNotNullParameter(response, "response");
				if (fragment.getActivity() != null) {
					// The event is logged for every response while attached, errors included. Only
					// a null body is reported, and a successful body is not read here.
					PayBoardIndicApplication.logFirebaseEvent("vertical_national_news_comment");
					if (fragment.getActivity() != null) {
						if (response.body() == null) {
							if (response.errorBody() != null) {
								AppUtils.handleErrorResponse(fragment.getActivity(), response);
							} else {
								AppUtils.showNoResponseToast(fragment.getActivity());
							}
						}
					}
				}
				break;
			}
			default: {
				Intrinsics.checkNotNullParameter(call, "call");
				Intrinsics.checkNotNullParameter(response, "response");
				if (fragment.getActivity() != null) {
					View view = fragment.progressBar;
					if (view != null) {
						view.setVisibility(View.GONE);
					}
					CommentsBottomSheet sheet = fragment;
					// Progress is hidden and loading cleared before parsing, so a parse failure
					// still leaves the sheet able to load again.
					sheet.loading = false;
					Object responseBody = response.body();
					if (responseBody != null) {
						try {
							ArrayList tempComments = new ArrayList<>();
							com.google.gson.Gson decoder = new com.google.gson.Gson();
							// The body stream is read once as a string. A parse error or a null
							// data list lands in the outer catch, so nothing is appended and
							// pageNumber stays the same.
							NewsCommentDTOWrapper newsCommentDTOWrapper = decoder.fromJson(((ResponseBody) responseBody).string(), NewsCommentDTOWrapper.class);
							tempComments.addAll((Collection) newsCommentDTOWrapper.getData());
							LayoutVariantsBinding binding = sheet.binding;
							if (binding == null) {
								Intrinsics.throwUninitializedPropertyAccessException("binding");
								throw null;
							}
							TextViewLocalized tvCommentCount = (TextViewLocalized) binding.contentView;
							if (tvCommentCount != null) {
								String commentsText;
								Context context = sheet.getActivity();
								if (context != null) {
									Context appContext = context.getApplicationContext();
									// The label comes from the application's languageStrings,
									// looked up by the resource entry name of R.string.comments,
									// falling back to the packaged string. It is empty when the
									// application is not ScrollStateAware or the activity is gone.
									if (appContext != null && (appContext instanceof ScrollStateAware)) {
										PayBoardIndicApplication app = (PayBoardIndicApplication) (ScrollStateAware) appContext;
										String resourceEntryName = appContext.getResources().getResourceEntryName(R.string.comments);
										commentsText = app.languageStrings.get(resourceEntryName);
										if (commentsText == null) {
											commentsText = context.getResources().getString(R.string.comments);
											Intrinsics.checkNotNullExpressionValue(commentsText, "context.resources.getString(resName)");
										}
									} else
										commentsText = "";
									// Literal backslash-n sequences in the label become real line
									// breaks, matched case-sensitively.
									commentsText = StringsKt.replace(commentsText, "\\n", "\n", false);
								} else
									commentsText = "";
								StringBuilder sb = new StringBuilder();
								// For example, label "Comments" and count 12 give "Comments (12)".
								sb.append(commentsText).append(" (").append(newsCommentDTOWrapper.getCount()).append(')');
								tvCommentCount.setText(sb.toString());
							}
							sheet.commentCount = newsCommentDTOWrapper.getCount();
							// An empty page stops further paging. On the first page, pageNumber 0,
							// it also shows the no-comments message without retry. pageNumber is
							// still incremented below.
							if (tempComments.size() == 0) {
								sheet.hasMore = false;
								if (sheet.pageNumber == 0) {
									sheet.showErrorState(R.string.no_comments_yet, false);
								}
							}
							try {
								if (sheet.comments.size() > 0) {
									// drop the trailing loading placeholder before appending the page
									if (sheet.comments.get(sheet.comments.size() - 1) == null) {
										sheet.comments.remove(sheet.comments.size() - 1);
									}
								}
								sheet.comments.addAll(tempComments);
								// pageNumber advances only after a page has been appended,
								// including an empty one.
								sheet.pageNumber++;
								if (sheet.adapter != null) {
									sheet.adapter.notifyDataSetChanged();
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else if (response.errorBody() != null) {
						AppUtils.handleErrorResponse(fragment.getActivity(), response);
						View progress = fragment.progressBar;
						if (progress != null) {
							progress.setVisibility(View.GONE);
						}
					} else {
						fragment.showErrorState(R.string.something_went_wrong, true);
						View progress = fragment.progressBar;
						if (progress != null) {
							progress.setVisibility(View.GONE);
						}
					}
				}
			}
		}
	}
	
	public CommentsLoadCallback(CommentsBottomSheet fragment, int i) {
		this.i = i;
		this.fragment = fragment;
	}
}
