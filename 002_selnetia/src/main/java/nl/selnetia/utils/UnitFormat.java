/*
 * Formats a number by picking the largest registered unit whose magnitude the value reaches,
 * dividing the value by that magnitude and formatting the quotient with that unit's DecimalFormat.
 * Units are kept in a SortedSet ordered by magnitude, which lets bestUnitForObject stop at the
 * first unit that is too large. At least one unit must be added before formatting, and parsing is
 * not supported. fileSizes builds a ready set of 1024-based size units.
 */
package nl.selnetia.utils;

import java.text.AttributedCharacterIterator;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;
import java.util.Iterator;
import java.util.SortedSet;
import java.util.TreeSet;

public class UnitFormat extends Format {

    public UnitFormat() {
        units = new TreeSet();
    }
  
    public void addUnitOfMagnitude(double magn, String pattern) {
        addUnitOfMagnitude(magn, new DecimalFormat(pattern));
    }
  
    public void addUnitOfMagnitude(double magn, DecimalFormat format) {
        // The set orders by compareTo, so adding a second unit with an equal magnitude is ignored
        // and the first format stays.
        units.add(new UnitOfMagnitude(magn, format));
    }
  
    @Override
    public StringBuffer format(Object anObject, StringBuffer toAppendTo, FieldPosition pos) {
        // A non-Number argument fails here with ClassCastException, while null passes the cast and
        // is rejected in bestUnitForObject.
        Number num = (Number)anObject;
        UnitOfMagnitude uom = bestUnitForObject(num);
        Number adjustedNum = uom.adjust(num);
        return uom.getFormat().format(adjustedNum, toAppendTo, pos);
    }

    @Override
    public AttributedCharacterIterator formatToCharacterIterator(Object obj) {
        Number num = (Number)obj;
        UnitOfMagnitude uom = bestUnitForObject(num);
        Number adjustedNum = uom.adjust(num);
        return uom.getFormat().formatToCharacterIterator(adjustedNum);
    }

    @Override
    public Object parseObject (String source, ParsePosition pos) {
        throw new UnsupportedOperationException();
    }

    //largest unit whose magnitude does not exceed the value, else the smallest unit
    private UnitOfMagnitude bestUnitForObject(Number anObject) {
        if (anObject == null) throw new NullPointerException();
        if (units.isEmpty()) throw new IllegalStateException();
        double targetValue = anObject.doubleValue();
        UnitOfMagnitude bestMatch = (UnitOfMagnitude)units.first();
        for (Iterator i=units.iterator(); i.hasNext();) {
          UnitOfMagnitude currentUnit = (UnitOfMagnitude)i.next();
          // E.g. with fileSizes, 1536 passes 1 and 1024 but not 1048576, so KB is chosen and 1536
          // / 1024 = 1.5 prints as "1.5 KB"; values below every magnitude, negatives included,
          // keep the smallest unit.
          if (targetValue >= currentUnit.getMagnitude()) {
            bestMatch = currentUnit;
          } else {
            break;
          }
        }
        return bestMatch;
    }

    public static UnitFormat fileSizes() {
        UnitFormat result = new UnitFormat();
        result.addUnitOfMagnitude(1, "###0 bytes");
        result.addUnitOfMagnitude(1024, "###0.# KB");
        result.addUnitOfMagnitude((double)1024*1024, "###0.# MB");
        result.addUnitOfMagnitude((double)1024*1024*1024, "###0.# GB");
        return result;
    }

    private SortedSet units;

    private static class UnitOfMagnitude implements Comparable {

        public UnitOfMagnitude(double magn, DecimalFormat format) {
            fFormat = format;
            fMagnitude = magn;
        }

        public double getMagnitude() {
            return fMagnitude;
        }

        public DecimalFormat getFormat() {
            return fFormat;
        }

        public Number adjust(Number num) {
            // Returns a Double quotient, e.g. 3145728 / 1048576 = 3.0 for the MB unit.
            return new Double(num.doubleValue() / fMagnitude);
        }

        @Override
        public int compareTo(Object obj) {
            UnitOfMagnitude that = (UnitOfMagnitude)obj;
            // Orders purely by magnitude and ignores the format.
            int result = -1;
            if (this.fMagnitude < that.fMagnitude) {
                result = -1;
            }
            else if (this.fMagnitude == that.fMagnitude) {
                result = 0;
            }
            else {
                result = 1;
            }
            return result;
        }

        private DecimalFormat fFormat;
        private double fMagnitude;
    }

// TEST
  public static void main(String[] args) {
    UnitFormat fileSizeFormat = UnitFormat.fileSizes();

    // 722 is below 1024, so it prints with the bytes unit as "722 bytes".
    long someSize = 722L;
    // 498 * 1024 = 509952, which prints as "498 KB".
    long anotherSize = new Float(1024 * 498.0).longValue();
    long biggerSize = 1024 * 1024 * 15;
    long bigSize = 1024 * 1024 * 300L;
    // The first three int factors give 1073741824, still within int range, and the 40L operand
    // widens the product to long before it can overflow.
    long hugeSize = 1024 * 1024 * 1024 * 40L;

    System.out.println(fileSizeFormat.format(new Long(someSize)));
    System.out.println(fileSizeFormat.format(new Long(anotherSize)));
    System.out.println(fileSizeFormat.format(new Long(anotherSize + someSize)));
    System.out.println(fileSizeFormat.format(new Long(biggerSize)));
    System.out.println(fileSizeFormat.format(new Long(biggerSize + anotherSize + someSize)));
    System.out.println(fileSizeFormat.format(new Long(bigSize)));
    System.out.println(fileSizeFormat.format(new Long(bigSize + biggerSize + anotherSize + someSize)));
    System.out.println(fileSizeFormat.format(new Long(hugeSize)));
    System.out.println(fileSizeFormat.format(new Long(hugeSize + bigSize + biggerSize + anotherSize + someSize)));
  }

}
