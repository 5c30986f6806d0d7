package com.fenvatro.car.faw_jl.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.api.ApiService;
import com.fenvatro.car.faw_jl.model.request.DeleteMessageRequest;
import com.fenvatro.car.faw_jl.model.request.GetMessageListRequest;
import com.fenvatro.car.faw_jl.model.response.BaseResponse;
import com.fenvatro.car.faw_jl.model.response.MessageListResponse;
import com.fenvatro.car.faw_jl.contract.MessageListContract;
import com.fenvatro.car.faw_jl.network2.ApiClient;
import com.fenvatro.car.faw_jl.util.ErrorHandler;
import com.fenvatro.car.faw_jl.util.ErrorMessages;
import com.fenvatro.car.faw_jl.util.NetworkUtils;
import com.fenvatro.car.faw_jl.util.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads pages of messages and deletes selected messages.
 */
public class MessagePresenter extends MessageListContract.Presenter {
    public MessagePresenter(Context context, MessageListContract.View2 view) {
        super(context, view);
        attachView(this.view);
    }

    /**
     * lastId, pageIndex and pageSize go into the request unchanged, always with "DESC" order.
     * showProgress gates only showLoading and hideLoading. onEmpty still fires on every
     * failure path except the auth codes.
     */
    public void loadMessages(String type, long lastId, long pageIndex, long pageSize, final boolean showProgress) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            // Unlike deleteMessages, the offline path here also calls onEmpty.
            ToastUtils.show(context.getString(R.string.str_no_networks));
            if (null != view) {
                view.onEmpty();
            }
        } else {
            final GetMessageListRequest messageListRequest = new GetMessageListRequest("message-center/getMessagePage", type, lastId, "DESC", pageIndex, pageSize);
            ApiClient.getInstance().createService(ApiService.class)
                    .getMessageList(messageListRequest.getFullPath(), messageListRequest.getQuery())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .compose(observeLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {

                        @Override
                        public void onNext(Object value) {
                            MessageListResponse response = (MessageListResponse) value;
                            handleResponse(response);
                        }

                        @Override
                        public void onStart() {
                            super.onStart();
                            if (null != view && showProgress) {
                                view.showLoading();
                            }
                        }

                        @Override
                        public void onCompleted() {
                            if (null != view && showProgress) {
                                view.hideLoading();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (null != view) {
                                if (showProgress) {
                                    view.hideLoading();
                                }
                                view.onEmpty();
                            }
                            ErrorHandler.handleError(e, MessagePresenter.this.context);
                        }

                        public void handleResponse(MessageListResponse messageListResponse) {
                            if (messageListResponse.status.equals(BaseResponse.Status.SUCCEED)) {
                                if (null != view) {
                                    ((MessageListContract.View2) MessagePresenter.this.view).showMessages(messageListResponse.getResultList());
                                }
                            } else if (messageListResponse.errorCode.equals("user.0032")) {
                                if (null != view) {
                                    view.onResult();
                                }
                            } else if (messageListResponse.errorCode.equals("SYS.0015")) {
                                if (null != view) {
                                    view.onResult();
                                }
                            } else {
                                String errorMessage = ErrorMessages.getErrorMessage(context, messageListResponse.errorCode);
                                ToastUtils.show(TextUtils.isEmpty(errorMessage) ? messageListResponse.errorMessage : errorMessage);
                                if (null != view) {
                                    view.onEmpty();
                                }
                            }
                        }
                    });
        }
    }

    /**
     * ids go into the request unchanged, and an empty array is not checked here.
     */
    public void deleteMessages(long[] ids) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
        } else {
            final DeleteMessageRequest deleteMessageRequest = new DeleteMessageRequest("message-center/deleteMultiMessage", ids);
            ApiClient.getInstance().createService(ApiService.class)
                    .postVehicleUserData(deleteMessageRequest.getFullPath(), deleteMessageRequest.getQuery(), deleteMessageRequest.getForm())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .compose(observeLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {

                        @Override
                        public void onNext(Object value) {
                            BaseResponse response = (BaseResponse) value;
                            handleResponse(response);
                        }

                        @Override
                        public void onStart() {
                            super.onStart();
                            if (null != view) {
                                view.showLoading();
                            }
                        }

                        @Override
                        public void onCompleted() {
                            if (null != view) {
                                view.hideLoading();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A transport error only hides loading. No failure callback reaches
                            // the view.
                            if (null != view) {
                                view.hideLoading();
                            }
                            ErrorHandler.handleError(e, MessagePresenter.this.context);
                        }

                        public void handleResponse(BaseResponse response) {
                            if (response.status.equals(BaseResponse.Status.SUCCEED)) {
                                // The success text is a literal string, not a string resource.
                                ToastUtils.show("删除成功");
                                if (null != view) {
                                    view.onLoadMore();
                                }
                            } else if (response.errorCode.equals("user.0032")) {
                                if (null != view) {
                                    view.onResult();
                                }
                            } else if (response.errorCode.equals("SYS.0015")) {
                                if (null != view) {
                                    view.onResult();
                                }
                            } else {
                                String errorMessage = ErrorMessages.getErrorMessage(context, response.errorCode);
                                ToastUtils.show(TextUtils.isEmpty(errorMessage) ? response.errorMessage : errorMessage);
                            }
                        }
                    });
        }
    }
}
