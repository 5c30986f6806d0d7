package com.fenvatro.car.faw_jl.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's messages.
 */
public class MessageListResponse extends BaseResponse {

    private List<ResultListBean> resultList;

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    /**
     * One message; handed to the detail screen as an Intent extra.
     */
    public static class ResultListBean implements Serializable {

        private long id;
        private String title;
        /**
         * For some message types this is JSON (see MessageVo).
         */
        private String content;
        private String contentType;
        private String messageType;
        /**
         * "yyyy-MM-dd HH:mm:ss".
         */
        private String messageTime;
        private long createdTime;
        /**
         * true once the message has been read.
         */
        private boolean messageStatus;

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getContentType() {
            return contentType;
        }

        public String getMessageType() {
            return messageType;
        }

        public String getMessageTime() {
            return messageTime;
        }

        public long getCreatedTime() {
            return createdTime;
        }

        public boolean isMessageStatus() {
            return messageStatus;
        }
    }
}
