/*
 * Declares one visit method for each parse-tree context type that FilterParser produces, with each
 * method returning T. FilterEvaluator fixes T to Value through FilterBaseVisitor and overrides the
 * methods that compute results.
 */
package nl.selnetia.jacontrol.table;

import org.antlr.v4.runtime.tree.ParseTreeVisitor;

public interface FilterVisitor<T> extends ParseTreeVisitor<T> {

	T visitFilter(FilterParser.FilterContext ctx);

	T visitParentheses(FilterParser.ParenthesesContext ctx);

	T visitIdentifier(FilterParser.IdentifierContext ctx);

	T visitNegation(FilterParser.NegationContext ctx);

	T visitOr(FilterParser.OrContext ctx);

	T visitString(FilterParser.StringContext ctx);
	
	T visitAnd(FilterParser.AndContext ctx);

	T visitLt(FilterParser.LtContext ctx);

	T visitGte(FilterParser.GteContext ctx);

	T visitNeq(FilterParser.NeqContext ctx);

	T visitLte(FilterParser.LteContext ctx);

	T visitEq(FilterParser.EqContext ctx);

	T visitGt(FilterParser.GtContext ctx);

	/**
	 * FilterEvaluator does not override visitFunctionname, visitAddsub, visitMuldiv,
	 * visitFunctioncall or visitArgumentlist. It reads those contexts directly from the parent
	 * node instead, for example through addsub(i - 1).PLUS().
	 */
	T visitFunctionname(FilterParser.FunctionnameContext ctx);

	T visitAddsub(FilterParser.AddsubContext ctx);

	T visitMuldiv(FilterParser.MuldivContext ctx);

	T visitExpression(FilterParser.ExpressionContext ctx);

	T visitTerm(FilterParser.TermContext ctx);

	T visitFactor(FilterParser.FactorContext ctx);

	T visitPow(FilterParser.PowContext ctx);

	T visitFunctionAtom(FilterParser.FunctionAtomContext ctx);

	T visitIdentifierAtom(FilterParser.IdentifierAtomContext ctx);

	T visitNumberAtom(FilterParser.NumberAtomContext ctx);

	T visitParenthesisAtom(FilterParser.ParenthesisAtomContext ctx);

	T visitScientific(FilterParser.ScientificContext ctx);

	T visitExponent(FilterParser.ExponentContext ctx);

	T visitFunctioncall(FilterParser.FunctioncallContext ctx);

	T visitArgumentlist(FilterParser.ArgumentlistContext ctx);

}
