package nl.selnetia.jacontrol.table.renderers;

import java.util.Comparator;

/**
 * Compare two colors
 * 
 * 
 */
public class ColorComparator implements Comparator<double[]> {

	/**
	 * Orders by squared length of the first three elements, largest first. For example, white
	 * {1,1,1} (3.0) comes before black {0,0,0} (0.0). Arrays need at least three elements.
	 */
	@Override
	public int compare(double[] o1, double[] o2) {

		boolean equal = true;
		double norm1 = 0.0;
		double norm2 = 0.0;

		// compare the color as a vector
		for (int i = 0; i < 3; i++) {

			if (o1[i] != o2[i]) {
				equal = false;

			}
			norm1 += Math.pow(o1[i], 2);
			norm2 += Math.pow(o2[i], 2);

		}

		if (equal) {
			return 0;
		} else if (norm2 - norm1 > 0) {
			return 1;
		} else if (norm2 - norm1 < 0) {
			return -1;
		} else {
			// different colours of the same length, such as red and green, rank alike
			return 0;
		}

	}

}
