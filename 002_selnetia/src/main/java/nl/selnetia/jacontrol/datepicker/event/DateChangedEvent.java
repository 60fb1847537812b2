package nl.selnetia.jacontrol.datepicker.event;

import java.util.Date;

/**
 * Event carrying the date that was set; the date is stored as given, so null is passed through
 * unchanged.
 */
public class DateChangedEvent {
    /** The changed date. */
    private Date date;
    /**
     * Event constructor.
     *
     * @param date   the new date
     */
    public DateChangedEvent(Date date) {
        this.date = date;
    }
    /**
     * Gets the date.
     *
     * @return the date
     */
    public Date getDate() {
        return this.date;
    }
}
