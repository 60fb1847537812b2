/*
 * Pairs a display text with an icon name; toString shows only the text, while ordering uses both.
 */
package nl.selnetia.widgets;

public class TextAndIcon implements Comparable {

    private String text;
    private String icon;
    
    public TextAndIcon( String t, String i ) {
       text = t;
       icon = i;
    }

    public TextAndIcon( String t ) {
    	this(t, null);
    }

    public String getText() {
       return text;
    }

    public void setIcon(String icon){
    	this.icon = icon;
    }
    public void setText(String text) {
        this.text = text;
    }

    public String getIcon() {
       return icon;
    }

    @Override
    public String toString() {
       return text;
    }
    
    /**
     * Existing TextAndIcon elements are kept as they are; any other element is wrapped with its
     * toString text and no icon.
     */
    public static TextAndIcon[] textAndIconArray(Object[] data) {
       TextAndIcon[] items = new TextAndIcon[data.length];
       for(int i=0;i<data.length;i++) { 
    	   if(data[i] instanceof TextAndIcon) items[i] = (TextAndIcon)data[i];
    	   else items[i] = new TextAndIcon(data[i].toString()); 
       }	
       return items;
     }

	@Override
	public int compareTo(Object anotherObject) {
		// Compares text and icon joined into one string; a null icon joins as "null", so ("a",
		// null) sorts as "anull". The argument must be a TextAndIcon.
		return (text + icon).compareTo(((TextAndIcon)anotherObject).getText() + ((TextAndIcon)anotherObject).getIcon());
	}
}
