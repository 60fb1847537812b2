/*
 * Renders a Matlab datenum, a Double, as a date string using a SimpleDateFormat pattern in GMT; by
 * default the pattern shows the day, full month name, year, hours and minutes.
 */
package nl.selnetia.jacontrol.renderers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.swing.table.DefaultTableCellRenderer;

import nl.selnetia.utils.Utils;

/**
 * A table cell renderer that shows Matlab Dates (double)
 * 
 * 
 * 
 */
public class MatlabDateRenderer extends DefaultTableCellRenderer {
    private Date datum = new Date();
    private String format;
    private DateFormat formatter;

    public MatlabDateRenderer()
    {
    	this("dd-MMMM-yyyy HH:mm");
    }
    
    
    public MatlabDateRenderer(String formatstr)
    {
    	super();
    	setFormatter(formatstr);
    }
  
    public String getFormat()
    {
    	return format;
    }
 
    public void setValue(Object value) 
    {
    	// value must be a non-null Double; NaN marks an empty cell and is shown as blank text.
    	Double val = (Double)value;
    	if (Double.isNaN(val)) {
			this.setText("");
			return;
    	}
		Date datum = Utils.datenum2Date(val);
		this.setText(this.formatter.format(datum));
    }
    
	public void setFormatter(String formatstr)
	{
		this.format = formatstr;
		this.formatter = new SimpleDateFormat(formatstr);
		// GMT keeps the text independent of the machine's default time zone and matches
		// MatlabDateEditor.
		this.formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
	}

}
