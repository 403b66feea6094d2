/*
 * Turns an app broadcast into an event-bus message. When the action is ACTION_PROCESS_EVENT and
 * the type extra equals CHECKIN_SUCCESS, the string data extra is wrapped in a StringEvent with
 * code 4209 and posted on the shared EventBus. Other actions and types are ignored.
 */
package com.alvetro.niuwa.module.mainentrance;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import app.event.EventBus;
import app.event.model.StringEvent;

public class EventReceiver extends BroadcastReceiver {

    public interface HomeEventType {
        int CHECKIN_SUCCESS = 1;
    }

    public static final String ACTION_PROCESS_EVENT = "action_process_event";
    public static final String ACTION_PROCESS_EVENT_PARAM_TYPE = "action_process_event_param_type";
    public static final String ACTION_PROCESS_EVENT_PARAM_DATA = "action_process_event_param_data";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Reports the broadcast to the analytics auto-track helper before any handling.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (ACTION_PROCESS_EVENT.equals(intent.getAction())) {
            // A missing type extra reads as -1, which matches no event type, so nothing is posted.
            int type = intent.getIntExtra(ACTION_PROCESS_EVENT_PARAM_TYPE, -1);
            String param = intent.getStringExtra(ACTION_PROCESS_EVENT_PARAM_DATA);
            if (type == HomeEventType.CHECKIN_SUCCESS) {
                StringEvent msg = new StringEvent(4209);
                msg.acceptText(param);
                EventBus.getInstance().post(msg);
            }
        }
    }
}
