/*
 * Loads and edits the logged-in user's profile. changeUpdate POSTs only the fields the
 * ChangeInfoRequest has set and reports the UserResponse to an IChangeInfoView. getUserInfo POSTs
 * the current user id and reports the UserInfoBean to an IGetInfoView. Both requests are built on
 * the top Activity, and failures reach neither view.
 */
package com.ixvera.nineWhales.mine.presenter;

import android.app.Activity;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.nineWhales.MineRequestApi;
import com.ixvera.nineWhales.base.bean.UserInfoBean;
import com.ixvera.nineWhales.base.manager.AccountManger;
import com.ixvera.nineWhales.mine.bean.ChangeInfoRequest;
import com.ixvera.nineWhales.mine.bean.UserResponse;
import com.blankj.utilcode.util.ActivityUtils;

public class PersonInfoPresenter {

    private Activity context;
    private IChangeInfoView iChangeInfoView;
    private IGetInfoView iGetInfoView;

    public PersonInfoPresenter(Activity context, IChangeInfoView iChangeInfoView, IGetInfoView iGetInfoView) {
        this.context = context;
        this.iChangeInfoView = iChangeInfoView;
        this.iGetInfoView = iGetInfoView;
    }

    /**
     * Leaves iChangeInfoView null, so changeUpdate still sends its request but its result is not
     * delivered.
     */
    public PersonInfoPresenter(Activity context, IGetInfoView iGetInfoView) {
        this.context = context;
        this.iGetInfoView = iGetInfoView;
    }

    /**
     * 修改用户信息
     */
    public void changeUpdate(ChangeInfoRequest request) {
        ProRequest.RequestBuilder builder = ProRequest.get(ActivityUtils.getTopActivity()).setUrl(MineRequestApi.getUrl("/api/v1/5cb54af125f1c"));
        // Empty text fields are left out rather than sent blank. For example, a request with only
        // a nickname set sends just user_nickname.
        if (!StringUtils.isEmpty(request.getAutograph())) {
            builder.addParam("autograph", request.getAutograph());
        }
        if (!StringUtils.isEmpty(request.getImgHeader())) {
            builder.addParam("head_img", request.getImgHeader());
        }
        if (!StringUtils.isEmpty(request.getNickName())) {
            builder.addParam("user_nickname", request.getNickName());
        }
        // A sex value of -1 or below means "not set"; 0 and above are sent, so 0 is included.
        if (request.getSex() > -1) {
            builder.addParam("sex", request.getSex());
        }
        if (!StringUtils.isEmpty(request.getBirthday())) {
            builder.addParam("birthday", request.getBirthday());
        }

        builder.build().postAsync(true, new ICallback<UserResponse>() {
            @Override
            public void onSuccess(UserResponse data) {
                if (iChangeInfoView != null) {
                    iChangeInfoView.changeSuccess(data);
                }
            }

            // Failures are dropped without notifying either view.
            @Override
            public void onFail(int errorCode, String msg) {
            }
        });
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(boolean refresh) {
        // Without logged-in user info, shows a login prompt on the constructor's Activity and
        // sends nothing.
        if(AccountManger.getInstance().getUserInfo()==null){
            ToastUtils.show(context,"请先登录");
            return;
        }
        ProRequest.get(ActivityUtils.getTopActivity()).setUrl(MineRequestApi.getUrl("/api/v1/5c78c4772da97"))
                .addParam("user_id",AccountManger.getInstance().getUserId())
                .build().postAsync(true, new ICallback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean response) {
                if (iGetInfoView != null) {
                    iGetInfoView.infoSuccess(response);
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
            }
        });
    }


    /**
     * Implemented by screens that show the result of changeUpdate.
     */
    public interface IChangeInfoView {
        void changeSuccess(UserResponse body);
    }

    public interface IGetInfoView {
        void infoSuccess(UserInfoBean response);
    }


}
