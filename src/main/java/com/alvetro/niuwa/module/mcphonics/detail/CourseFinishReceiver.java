/*
 * Forwards course broadcasts to the EventBus. ACTION_COURSE_FINISH becomes a TicketEvent with code
 * 4131, and ACTION_SEND_PROGRESS_FAIL becomes one with code 4133; each carries the
 * McPcSubTaskTicket from the "mc_pc_sub_task_ticket" extra. Any other action is ignored.
 */
package com.alvetro.niuwa.module.mcphonics.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alvetro.niuwa.module.mcphonics.detail.Model.McPcSubTaskTicket;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import app.event.EventBus;
import app.event.model.TicketEvent;

public class CourseFinishReceiver extends BroadcastReceiver {

    public static final String ACTION_COURSE_FINISH = "ACTION_COURSE_FINISH";
    public static final String ACTION_SEND_PROGRESS_FAIL = "ACTION_SEND_PROGRESS_FAIL";

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (ACTION_COURSE_FINISH.equals(intent.getAction())) {
            // If the extra is absent, the null casts without error and the event is posted with a
            // null ticket.
            McPcSubTaskTicket ticket = (McPcSubTaskTicket) intent.getSerializableExtra("mc_pc_sub_task_ticket");
            EventBus.getInstance().post(new TicketEvent(4131, ticket));
        } else if (ACTION_SEND_PROGRESS_FAIL.equals(intent.getAction())) {
            McPcSubTaskTicket ticket = (McPcSubTaskTicket) intent.getSerializableExtra("mc_pc_sub_task_ticket");
            EventBus.getInstance().post(new TicketEvent(4133, ticket));
        }
    }
}
