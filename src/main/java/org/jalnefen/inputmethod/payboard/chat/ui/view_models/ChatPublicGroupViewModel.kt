package org.jalnefen.inputmethod.payboard.chat.ui.view_models

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevik.common.models.chat.model.GroupType
import com.elrevik.common.models.chat.model.JoinPublicGroupRequestDTO
import com.elrevik.common.models.chat.model.UserGroupData
import com.elrevik.common.rest.PayBoardApi
import network.RetrofitProvider
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.jalnefen.inputmethod.payboard.firebasechat.GroupChatActivity
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The public groups of the user's city (ChatPublicGroupFragment): the list the adapter shows, its
 * loading state and its error text. Joining a group opens its chat.
 */
class ChatPublicGroupViewModel : ViewModel() {
    private val groupList = ArrayList<UserGroupData>()
    private val loading = MutableLiveData<Boolean>()
    private val error = MutableLiveData<String?>()

    fun getGroupList(): ArrayList<UserGroupData> = groupList

    fun isLoading(): LiveData<Boolean> = loading

    fun errorMessage(): LiveData<String?> = error

    /** Fetches the list again, replacing the rows; the loader shows only when asked. */
    fun loadGroups(context: Context, showLoader: Boolean) {
        if (showLoader) {
            loading.value = true
        }
        loadByApi(context)
    }

    private fun loadByApi(context: Context) {
        RetrofitProvider.getRetrofit(context).create(PayBoardApi::class.java).fetchPublicGroupList()
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    try {
                        if (response.body() != null) {
                            val data = JSONObject(response.body()!!.string()).optJSONArray("data")
                            val tempList: ArrayList<UserGroupData> = Gson().fromJson(data?.toString() ?: "[]",
                                `ChatPublicGroupViewModel$loadByApi$1$onResponse$tempList$1`().type)
                            groupList.clear()
                            groupList.addAll(tempList)
                            error.value = null
                        } else {
                            error.value = AppUtils.getErrorMsg(context, response)
                        }
                    } catch (e: Exception) {
                        error.value = e.message
                    }
                    loading.value = false
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    error.value = t.message
                    loading.value = false
                }
            })
    }

    /** Joins the group on the server, then opens its chat as a member. */
    fun joinGroup(context: Context, data: UserGroupData) {
        val request = JoinPublicGroupRequestDTO()
        request.groupId = data.id
        loading.value = true
        RetrofitProvider.getRetrofit(context).create(PayBoardApi::class.java).joinPublicGroup(request)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    loading.value = false
                    if (response.body() == null) {
                        error.value = AppUtils.getErrorMsg(context, response)
                        return
                    }
                    data.isGroupMember = true
                    val intent = Intent(context, GroupChatActivity::class.java)
                    intent.putExtra("groupType", GroupType.PUBLIC_GROUP)
                    intent.putExtra("groupId", data.id)
                    intent.putExtra("groupData", data)
                    context.startActivity(intent)
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    loading.value = false
                    error.value = t.message
                }
            })
    }
}
