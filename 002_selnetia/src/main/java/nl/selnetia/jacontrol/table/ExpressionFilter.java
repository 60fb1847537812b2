/*
 * RowFilter that accepts a row when the filter expression, parsed with FilterLexer and
 * FilterParser, evaluates to true against that row's entry and the model's column names.
 */
package nl.selnetia.jacontrol.table;

import javax.swing.RowFilter;

import org.antlr.v4.runtime.ANTLRInputStream;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.tree.ParseTree;

public class ExpressionFilter extends RowFilter<MyTableModel, Object>{

	private String expression = "";
	
	@Override
	public boolean include(
			javax.swing.RowFilter.Entry<? extends MyTableModel, ? extends Object> entry) {
		
		// An empty expression accepts every row; otherwise the expression is parsed again for each
		// row.
		if(expression.length() == 0)
			return true;
		FilterLexer lexer = new FilterLexer(new ANTLRInputStream(expression));
		FilterParser parser = new FilterParser(new CommonTokenStream(lexer));
		ParseTree tree = parser.filter();
	    
		FilterEvaluator evaluator = new FilterEvaluator(entry,entry.getModel().getColumnNames());
		
		Value answer = evaluator.visit(tree);
		
	    return answer.getBoolean();
	}

	public void setExpression(String expression) {
		this.expression = expression;
	}
	
	


}
