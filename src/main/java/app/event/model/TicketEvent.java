/*
 * Carries a ticket and an index. Its constructor leaves the inherited eventType at 0.
 */
package app.event.model;

import com.alvetro.niuwa.module.mcphonics.detail.Model.McPcSubTaskTicket;

public class TicketEvent extends BaseEvent {
    public McPcSubTaskTicket ticket;

    public int index;

    public TicketEvent(int index, McPcSubTaskTicket ticket) {
        this.index = index;
        this.ticket = ticket;
    }
}
