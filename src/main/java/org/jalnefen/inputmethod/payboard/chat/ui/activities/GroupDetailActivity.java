package org.jalnefen.inputmethod.payboard.chat.ui.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;
import com.elrevik.common.models.chat.model.FetchGroupCommentRequestDTO;
import com.elrevik.common.models.chat.model.FetchGroupDetailRequestDTO;
import com.elrevik.common.models.chat.model.GroupCommentsDTO;
import com.elrevik.common.models.chat.model.GroupDetailDTO;
import com.elrevik.common.models.chat.model.JoinGroupFromInviteRequestDTO;
import com.elrevik.common.models.chat.model.PreOrderRequestDTO;
import com.elrevik.common.rest.PayBoardApi;

import java.util.ArrayList;

import chat.ui.adapters.CommentAdapter;
import chat.ui.adapters.SizeColorAdapter;
import chat.ui.adapters.SizeColorAdapter2;
import listeners.CommentInputListener;
import network.RetrofitProvider;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

/**
 * The group-buy screen of one shopping group, its product, its comments and the buy and invite
 * buttons.
 * The group comes as the "GROUP_ID" extra, or as the "INVITE_REQUEST_DTO" of an invite.
 */
public class GroupDetailActivity extends AppCompatActivity implements CommentInputListener {
    public static int initMarker;

    public RelativeLayout rlProgressBar;
    public RelativeLayout rlError;
    public RelativeLayout rlParent;
    public EditText txtMsg;
    public ImageView iv_mic;
    public ImageView iv_send;
    public RecyclerView recycler_viewChat;
    public LinearLayoutManager layoutManager;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public Long groupId;
    public JoinGroupFromInviteRequestDTO inviteRequest;
    public GroupDetailDTO groupDetail;
    public final ArrayList<GroupCommentsDTO> comments = new ArrayList<>();
    public CommentAdapter commentAdapter;
    public int pageIndex = 0;
    public boolean hasMoreComments = true;
    public boolean isLoading;
    public boolean commentPosted;
    public SizeColorAdapter colorAdapter;
    public SizeColorAdapter2 sizeAdapter;
    public ProgressDialog inviteDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_detail);
        rlProgressBar = findViewById(R.id.rlProgressBar);
        rlError = findViewById(R.id.rlError);
        rlParent = findViewById(R.id.rlParent);
        txtMsg = findViewById(R.id.txtMsg);
        iv_mic = findViewById(R.id.iv_mic);
        iv_send = findViewById(R.id.iv_send);
        recycler_viewChat = findViewById(R.id.recycler_viewChat);
        layoutManager = new LinearLayoutManager(this);
        recycler_viewChat.setLayoutManager(layoutManager);
        commentAdapter = new CommentAdapter(this, comments);
        recycler_viewChat.setAdapter(commentAdapter);
        recycler_viewChat.addOnScrollListener(new GroupScrollLoader(this));
        txtMsg.addTextChangedListener(new GroupTextWatcher(this));
        inviteDialog = new ProgressDialog(this);
        iv_send.setOnClickListener(new GroupDetailClickListener(this, 0));
        iv_mic.setOnClickListener(new GroupDetailClickListener(this, 1));
        findViewById(R.id.btnCompleteBuy).setOnClickListener(new GroupDetailClickListener(this, 2));
        findViewById(R.id.btnInvite).setOnClickListener(new GroupDetailClickListener(this, 3));
        findViewById(R.id.btnHowItWorks).setOnClickListener(new ActionClickListener(this, 1));

        inviteRequest = (JoinGroupFromInviteRequestDTO) getIntent().getSerializableExtra("INVITE_REQUEST_DTO");
        groupId = inviteRequest != null ? inviteRequest.getGroupId() : Long.valueOf(getIntent().getLongExtra("GROUP_ID", 0L));
        FetchGroupDetailRequestDTO request = new FetchGroupDetailRequestDTO();
        request.setGroupId(groupId);
        isLoading = true;
        rlProgressBar.setVisibility(View.VISIBLE);
        RetrofitProvider.getClient(PayBoardIndicApplication.getInstance()).create(PayBoardApi.class)
                .fetchShoppingGroupDetail(request).enqueue(new GroupDetailCallback(this, 0));
    }

    /** Shows the group's product and loads the first page of its comments. */
    public static void bindGroupDetail(GroupDetailActivity activity, GroupDetailDTO dto) {
        if (dto.getProductLiteDto() != null) {
            ((TextView) activity.findViewById(R.id.txtProductName)).setText(dto.getProductLiteDto().getProductName());
        }
        activity.isLoading = true;
        FetchGroupCommentRequestDTO request = new FetchGroupCommentRequestDTO();
        request.setGroupId(dto.getId());
        request.setPageIndex(activity.pageIndex);
        RetrofitProvider.getClient(PayBoardIndicApplication.getInstance()).create(PayBoardApi.class)
                .fetchGroupComment(request).enqueue(new GroupDetailCallback(activity, 2));
    }

    public static void openWebPage(GroupDetailActivity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Creates the pre-order of the chosen colour and size; the reply opens its page. */
    public void completePurchase() {
        PreOrderRequestDTO request = new PreOrderRequestDTO();
        request.setGroupId(groupDetail.getId());
        if (colorAdapter != null) {
            request.setColor(colorAdapter.getSelectedItem());
        }
        if (sizeAdapter != null) {
            request.setSize(sizeAdapter.getSelectedItem());
        }
        rlProgressBar.setVisibility(View.VISIBLE);
        RetrofitProvider.getClient(PayBoardIndicApplication.getInstance()).create(PayBoardApi.class)
                .createPreOrder(request).enqueue(new GroupDetailCallback(this, 1));
    }

    @Override
    public void onCommentInput(String text) {
        txtMsg.setText(text);
    }
}
