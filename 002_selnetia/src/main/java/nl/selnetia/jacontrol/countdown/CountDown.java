package nl.selnetia.jacontrol.countdown;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.EventListener;
import java.util.GregorianCalendar;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.Timer;
import javax.swing.event.EventListenerList;

import nl.selnetia.jacontrol.Jacontrol;

/**
 * Countdown component
 * 
 */
public class CountDown extends JLabel implements Jacontrol {
    /**
     * This is the absolute deadline. Each tick recomputes the remaining seconds from it, so late
     * timer ticks do not make the count drift.
     */
    private GregorianCalendar endTime = new GregorianCalendar();
    private long seconds = 0;
    private long specifiedSeconds = 0;
    private Timer timer;
    private String string = "";
    private Font font = new Font("Serif", Font.BOLD, 12);
    private EventListenerList flistenerList = new EventListenerList();

    public CountDown() {
        super();
        setOpaque(true);
        setFont(font);
        prettyprint();
        // Ticking every 500 ms makes the display change at most about half a second after each
        // real second boundary.
        timer = new Timer(500, new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // Integer division truncates toward zero. For example, 1999 ms left gives 1, and
                // -999 ms gives 0. Expiry therefore fires only once the deadline is at least a
                // full second past.
                seconds = (endTime.getTimeInMillis() - System.currentTimeMillis()) / 1000;
                if (seconds < 0) {
                    // The timer is stopped before listeners run, so a listener may call start()
                    // again. Listeners get the Timer's event, whose source is the Timer, not this
                    // label.
                    timer.stop();
                    setText(null);
                    fireActionPerformedEvent(e);
                } else {
                    prettyprint();
                }
            }
        });
        // Ticks that queue up while the event thread is busy are merged into one.
        timer.setCoalesce(true);
        repaint();
    }

    /**
     * Get the number of seconds to count down
     * 
     * @return remaining seconds
     */
    public long getSeconds() {
        return seconds;
    }

    /**
     * Set the number of seconds to count down
     * 
     * @param secs
     */
    public void setSeconds(int secs) {
        // This changes only the display and the value a later start() uses. While running, the
        // next tick overwrites it from endTime.
        seconds = secs;
        specifiedSeconds = secs;
        prettyprint();
    }

    /**
     * Get the string to display
     * 
     * @return String
     */
    public String getString() {
        return string;
    }

    /**
     * Set the string to display
     * 
     * @param string
     */
    public void setString(String string) {
        this.string = string;
        prettyprint();
    }

    /**
     * Start countdown for the specified number of seconds
     * 
     * @param secs
     */
    public void start(int secs) {
        seconds = secs;
        specifiedSeconds = secs;
        // seconds is a long, so seconds * 1000 is computed in long and cannot overflow int.
        endTime.setTimeInMillis(System.currentTimeMillis() + (seconds * 1000));
        prettyprint();
        timer.start();
    }

    /**
     * Start the countdown for the previous specified number of seconds
     */
    public void start() {
        // This reuses seconds, which after stop() holds the last computed remaining time, so the
        // count resumes from there; once the count has expired it starts again from the specified
        // number of seconds.
        if (seconds < 0) {
            seconds = specifiedSeconds;
        }
        endTime.setTimeInMillis(System.currentTimeMillis() + (seconds * 1000));
        prettyprint();
        timer.start();
    }

    /**
     * Stop countdown
     */
    public void stop() {
        timer.stop();
        prettyprint();
    }

    /**
     * Output pretty string
     */
    private void prettyprint() {
        long secs = seconds;
        // For example, 3725 s shows 01:02:05. Hours are not capped: 90000 s shows 25:00:00.
        long hours = (secs / 3600);
        long minutes = ((secs - (hours * 3600)) / 60);
        secs = ((secs - (hours * 3600)) % 60);
        // A space always precedes the time, even when string is empty.
        setText(string + " " + padElement(hours, '0') + ":" + padElement(minutes, '0') + ":" + padElement(secs, '0'));
        repaint();
    }

    private String padElement(long value, char padChar) {
        String result = "";
        // Only one pad character is added, so hours of 100 or more print at their full width.
        if (value < 10) {
            result += String.valueOf(padChar);
        }
        result += String.valueOf(value);
        return result;
    }

    private void fireActionPerformedEvent(ActionEvent actionEvent) {
        EventListener[] listeners = flistenerList.getListeners(ActionListener.class);
        for (int i = 0; i < listeners.length; i++) {
            ((ActionListener) listeners[i]).actionPerformed(actionEvent);
        }
    }

    /**
     * Add listener
     * 
     * @param listener
     */
    public synchronized void addActionListener(ActionListener listener) {
        flistenerList.add(ActionListener.class, listener);
    }

    /**
     * Remove listener
     * 
     * @param listener
     */
    public synchronized void removeActionListener(ActionListener listener) {
        flistenerList.remove(ActionListener.class, listener);
    }

    @Override
    public Font getFont() {
        return font;
    }

    @Override
    public void setFont(Font fnt) {
        // Only the field is stored. The label obtains its font through the overridden getFont(),
        // and is laid out again for its new size.
        font = fnt;
        prettyprint();
        revalidate();
    }

    @Override
    public JComponent getActiveComponent() {
        return this;
    }
}
