/*
 * Evaluates a parsed filter expression against one table row. Each visit method first visits its
 * child nodes and then combines their Values. Identifiers are resolved by getVariable, which finds
 * a name's position in columnNames and reads that cell from the row entry. Arithmetic nodes fold
 * numbers left to right, comparisons turn numbers into booleans, and logical nodes combine those
 * booleans, so visiting the root FilterContext yields the row's verdict.
 */
package nl.selnetia.jacontrol.table;

import javax.swing.RowFilter;

import org.apache.commons.lang.StringUtils;

public class FilterEvaluator extends FilterBaseVisitor<Value> {

	/**
	 * Position i names column i of the entry, so this order must match the model's column order
	 * for lookups to read the right cell.
	 */
	private String[] columnNames;
	/**
	 * The row under test; it is only read through getValue.
	 */
	private RowFilter.Entry<? extends MyTableModel, ? extends Object> entry;

	/**
	 * Each instance is bound to a single row entry, so evaluating a different row needs a new
	 * evaluator.
	 */
	public FilterEvaluator(RowFilter.Entry<? extends MyTableModel, ? extends Object> entry, String[] columnName) {
		this.entry = entry;
		this.columnNames = columnName;
	}

	/**
	 * Scans linearly and returns the cell of the first column whose name equals name exactly,
	 * case-sensitive; an unknown name yields null rather than an error.
	 */
	private Object getVariable(String name) {

		for (int i = 0; i < columnNames.length; i++) {
			System.out.println("name: " + name + " -> " + columnNames[i]);
			if (StringUtils.equals(name, columnNames[i])) {
				return entry.getValue(i);
			}
		}

		return null;
	}

	@Override
	public Value visitFilter(FilterParser.FilterContext ctx) {

		return visit(ctx.logicalexpression());
	}

	@Override
	public Value visitOr(FilterParser.OrContext ctx) {

		Value left  = visit(ctx.logicalexpression(0));
		Value right = visit(ctx.logicalexpression(1));
		// The non-short-circuit | evaluates both operands, even when the left one is already true.
		return new Value(left.getBoolean() | right.getBoolean());
	}

	@Override
	public Value visitAnd(FilterParser.AndContext ctx) {

		Value left  = visit(ctx.logicalexpression(0));
		Value right = visit(ctx.logicalexpression(1));
		// As with Or, & always visits both sides.
		return new Value(left.getBoolean() & right.getBoolean());
	}

	@Override
	public Value visitLt(FilterParser.LtContext ctx) {

		Value left  = visit(ctx.expression(0));
		Value right = visit(ctx.expression(1));
		return new Value(left.getNumber() < right.getNumber());
	}

	@Override
	public Value visitLte(FilterParser.LteContext ctx) {

		Value left  = visit(ctx.expression(0));
		Value right = visit(ctx.expression(1));
		return new Value(left.getNumber() <= right.getNumber());
	}

	@Override
	public Value visitGt(FilterParser.GtContext ctx) {

		Value left  = visit(ctx.expression(0));
		Value right = visit(ctx.expression(1));
		return new Value(left.getNumber() > right.getNumber());
	}

	@Override
	public Value visitGte(FilterParser.GteContext ctx) {

		Value left  = visit(ctx.expression(0));
		Value right = visit(ctx.expression(1));
		return new Value(left.getNumber() >= right.getNumber());
	}

	@Override
	public Value visitNeq(FilterParser.NeqContext ctx) {

		Value left  = visit(ctx.expression(0));
		Value right = visit(ctx.expression(1));
		// Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, unlike ==.
		return new Value((Float.compare(left.getNumber(), right.getNumber()) != 0));
	}

	@Override
	public Value visitEq(FilterParser.EqContext ctx) {

		Value left  = visit(ctx.expression(0));
		Value right = visit(ctx.expression(1));
		// With Float.compare, a NaN cell compared with a NaN literal counts as equal here.
		return new Value((Float.compare(left.getNumber(), right.getNumber()) == 0));
	}

	@Override
	public Value visitParentheses(FilterParser.ParenthesesContext ctx) {
		return visit(ctx.logicalexpression());
	}

	@Override
	public Value visitExpression(FilterParser.ExpressionContext ctx) {

		// Parentheses
		if (ctx.LPAREN() != null) {
			return visit(ctx.expression());
		}

		// Terms and operators
		Value result = visit(ctx.term(0));
		// addsub(i - 1) is the operator between term i-1 and term i; folding left to right makes 5
		// - 2 + 1 give 3 and then 4, not 5 - 3 = 2.
		for (int i = 1; i < ctx.term().size(); i++) {
			if (ctx.addsub(i - 1).PLUS() != null) {
				Value extra = visit(ctx.term(i));
				result = new Value(result.getNumber() + extra.getNumber());
			} else {
				Value extra = visit(ctx.term(i));
				result = new Value(result.getNumber() - extra.getNumber());
			}
		}

		return result;

	}

	@Override
	public Value visitTerm(FilterParser.TermContext ctx) {

		Value result = visit(ctx.factor(0));
		// The same left-to-right fold as visitExpression, so 8 / 4 * 2 gives 2 and then 4.
		for (int i = 1; i < ctx.factor().size(); i++) {
			if (ctx.muldiv(i - 1).TIMES() != null) {
				Value extra = visit(ctx.factor(i));
				result = new Value(result.getNumber() * extra.getNumber());
			} else {
				Value extra = visit(ctx.factor(i));
				result = new Value(result.getNumber() / extra.getNumber());
			}
		}

		return result;
	}

	@Override
	public Value visitFactor(FilterParser.FactorContext ctx) {

		Value result = visit(ctx.atom());
		// Each exponent is applied to the running result, so atom 2 with exponents 3 and 2 gives
		// (2^3)^2 = 64.
		for (int i = 0; i < ctx.exponent().size(); i++) {
			Value extra = visit(ctx.exponent(i));
			result = new Value(Math.pow(result.getNumber(), extra.getNumber()));
		}

		return result;
	}

	@Override
	public Value visitIdentifier(FilterParser.IdentifierContext ctx) {

		return new Value(getVariable(ctx.IDENTIFIER().getText()));
	}

	@Override
	public Value visitIdentifierAtom(FilterParser.IdentifierAtomContext ctx) {

		Value result = new Value(getVariable(ctx.IDENTIFIER().getText()));

		// Invert sign
		if (ctx.MINUS() != null) {
			// The sign is applied after the column value has been looked up and read as a number.
			result = new Value(-1.0f * result.getNumber());
		}

		return result;
	}

	@Override
	public Value visitNumberAtom(FilterParser.NumberAtomContext ctx) {
		return visit(ctx.scientific());
	}

	@Override
	public Value visitParenthesisAtom(FilterParser.ParenthesisAtomContext ctx) {
		return visit(ctx.expression());
	}

	@Override
	public Value visitScientific(FilterParser.ScientificContext ctx) {

		// A NAN token yields Float.NaN; otherwise the literal text goes through Float.parseFloat,
		// and a leading MINUS negates it, so text 1.5e2 with MINUS gives -150.
		Value result;

		// Parse number
		if (ctx.NAN() != null)
			result = new Value(Float.NaN);
		else
			result = new Value(Float.parseFloat(ctx.SCIENTIFIC_NUMBER().getText()));

		// Invert sign
		if (ctx.MINUS() != null)
			result = new Value(-1.0f * result.getNumber());

		return result;
	}

	@Override
	public Value visitString(FilterParser.StringContext ctx) {
		
		// The left side is always a column lookup, compared by exact, case-sensitive, null-safe
		// string equality.
		String value1 = new Value(getVariable(ctx.IDENTIFIER().getText())).getString();
		String value2 = ctx.STRING_LITERAL().getText();
		// Drops the first and last characters, the enclosing quotes, so a literal written 'abc' is
		// compared as abc.
		value2 = value2.substring(1,value2.length()-1);

		return new Value(StringUtils.equals(value1, value2));
	}
	
	@Override
	public Value visitNegation(FilterParser.NegationContext ctx) {

		Value result = visit(ctx.logicalexpression());
		return new Value(!result.getBoolean());
	}

	@Override
	public Value visitFunctionAtom(FilterParser.FunctionAtomContext ctx) {

		// Find function name
		String fun = ctx.functioncall().functionname().getText().toLowerCase();

		// Find arguments, currently one argument can be processed
		Value args = visit(ctx.functioncall().argumentlist().expression(0));

		// result stays null unless one of the names below matches, and a null result makes the
		// method throw Error; because the name was lowercased, ABS and Abs both reach abs.
		Value result = null;

		if (StringUtils.equals(fun, "sqrt"))
			result = new Value(Math.sqrt(args.getNumber()));
		if (StringUtils.equals(fun, "abs"))
			result = new Value(Math.abs(args.getNumber()));
		if (StringUtils.equals(fun, "ceil"))
			result = new Value(Math.ceil(args.getNumber()));
		if (StringUtils.equals(fun, "floor"))
			result = new Value(Math.floor(args.getNumber()));
		// Math.round on a float rounds half toward positive infinity, so 2.5 gives 3 and -2.5
		// gives -2.
		if (StringUtils.equals(fun, "round"))
			result = new Value(Math.round(args.getNumber()));
		if (StringUtils.equals(fun, "ln"))
			result = new Value(Math.log(args.getNumber()));
		// log is base 10, while ln above is the natural logarithm.
		if (StringUtils.equals(fun, "log"))
			result = new Value(Math.log10(args.getNumber()));
		if (StringUtils.equals(fun, "sign"))
			result = new Value(Math.signum(args.getNumber()));
		// isnan gives a boolean Value rather than a number.
		if (StringUtils.equals(fun, "isnan"))
			result = new Value(args.getNumber().isNaN());

		// Return error if not found
		if (result == null)
			throw new Error("Unknown function: " + fun);

		// Invert sign
		if (ctx.sign != null && ctx.sign.getType() == FilterParser.MINUS)
			return new Value(-1.0f * result.getNumber());

		// Return without sign
		return result;
	}


}
