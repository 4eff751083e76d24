package com.valtatec.android.history;

import com.valtatec.android.dao.AppDao;
import com.valtatec.android.rest.SimpleRestApi;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.model.common.message.MtMessage;

import java.util.LinkedList;
import java.util.Queue;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.rest.spring.annotations.RestService;

/**
 * Sends the user's own location messages to the server, which keeps them as the user's history.
 * Messages wait in the queue, oldest first, until they are sent. A failed send leaves them queued
 * for the next enqueue.
 */
@EBean(scope = EBean.Scope.Singleton)
public class HistoryManager {

    @Bean
    AppDao dao;

    @RestService
    SimpleRestApi restClient;

    private final Queue<MtMessage> queue = new LinkedList<MtMessage>();

    public synchronized void enqueue(final MtMessage mtMessage) {
        queue.add(mtMessage);
        try {
            while (!queue.isEmpty()) {
                DevicePositionPublisher.publish(dao, restClient.getRestTemplate(), queue.peek());
                queue.remove();
            }
        } catch (Exception e) {
            ToastLogUtil.logException("HistoryManager", e);
        }
    }
}
