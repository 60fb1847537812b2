package nl.selnetia.jacontrol.table;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;
import javax.swing.table.TableStringConverter;

/**
 * Rowsorter that keeps its still valid sort keys when the model structure changes.
 *
 * @param <M> the type of {@code TableModel}
 */
public class PersistentRowSorter<M extends TableModel> extends TableRowSorter<M> {

    /**
     * Constructs a {@code PersistentRowSorter} with the specified model.
     *
     * @param model the model to use
     */
    public PersistentRowSorter(M model) {
        super(model);
        // With this converter a null cell gives an empty string for filtering and string sorting.
        setStringConverter(new NullSafeStringConverter());
    }

    @Override
    public void modelStructureChanged() {
      List<? extends SortKey> keys = getSortKeys();
      // super.modelStructureChanged resets the sort keys, so they are read first and set back
      // afterwards.
      super.modelStructureChanged();
      setSortKeys(validSortKeys(keys));
    }

    /**
     * Keeps, in their original order, the keys whose column index is below the current column
     * count.
     */
    public List<SortKey> validSortKeys(List<? extends SortKey> sortKeys) {
      List<SortKey> newKeys = new LinkedList<SortKey>();

      Iterator<? extends SortKey> iterator = sortKeys.iterator();
      while (iterator.hasNext()) {
        SortKey sortKey = iterator.next();
        if (sortKey.getColumn() < this.getModel().getColumnCount()) {
          newKeys.add(newKeys.size(), sortKey);
        }
      }
      return newKeys;
    }

    /**
     * TableStringConverter that can handle null values.
     */
    public class NullSafeStringConverter extends TableStringConverter{

		@Override
		public String toString(TableModel model, int row, int column) {
			Object obj = model.getValueAt(row,column);
			if(obj==null) 
				return "";
			return obj.toString();
		}
    	
    }
}
