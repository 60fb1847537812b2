// Generated from Filter.g4 by ANTLR 4.9.3
package nl.selnetia.jacontrol.table;
import org.antlr.v4.runtime.atn.*;
import org.antlr.v4.runtime.dfa.DFA;
import org.antlr.v4.runtime.*;
import org.antlr.v4.runtime.misc.*;
import org.antlr.v4.runtime.tree.*;
import java.util.List;
import java.util.Iterator;
import java.util.ArrayList;

/**
 * Recursive-descent parser for filter conditions, with one method per rule, each building a
 * context node of the parse tree. The method bodies give these rules: filter is logicalexpression
 * then EOF. Logicalexpression covers comparisons of two expressions, IDENTIFIER EQ STRING_LITERAL,
 * NOT, parentheses, a bare IDENTIFIER, and left-recursive AND and OR. Expression is (expression)
 * or term (addsub term)*. Term is factor (muldiv factor)*. Factor is atom exponent*, and exponent
 * is pow atom. Choices come from adaptivePredict over the shared ATN; syntax errors are reported
 * and recovered inside each rule, not thrown.
 */
@SuppressWarnings({"all", "warnings", "unchecked", "unused", "cast"})
public class FilterParser extends Parser {
	static { RuntimeMetaData.checkVersion("4.9.3", RuntimeMetaData.VERSION); }

	// One DFA cache per decision of the parser's ATN, shared by all FilterParser instances and
	// filled lazily as adaptivePredict resolves decisions.
	protected static final DFA[] _decisionToDFA;
	protected static final PredictionContextCache _sharedContextCache =
		new PredictionContextCache();
	// Must equal FilterLexer's token type constants value for value, since tokens from the lexer
	// are matched against these numbers.
	public static final int
		AND=1, OR=2, NOT=3, GT=4, GTE=5, LT=6, LTE=7, EQ=8, NEQ=9, LPAREN=10, 
		RPAREN=11, COMMA=12, POW=13, PLUS=14, MINUS=15, TIMES=16, DIV=17, NAN=18, 
		SCIENTIFIC_NUMBER=19, IDENTIFIER=20, STRING_LITERAL=21, WS=22;
	// Rule indices: each rule method passes its own to enterRule, and its context returns it from
	// getRuleIndex. They also index ruleNames, so the two lists must stay in the same order.
	public static final int
		RULE_filter = 0, RULE_logicalexpression = 1, RULE_expression = 2, RULE_term = 3, 
		RULE_factor = 4, RULE_exponent = 5, RULE_pow = 6, RULE_addsub = 7, RULE_muldiv = 8, 
		RULE_atom = 9, RULE_scientific = 10, RULE_functioncall = 11, RULE_functionname = 12, 
		RULE_argumentlist = 13;
	private static String[] makeRuleNames() {
		return new String[] {
			"filter", "logicalexpression", "expression", "term", "factor", "exponent", 
			"pow", "addsub", "muldiv", "atom", "scientific", "functioncall", "functionname", 
			"argumentlist"
		};
	}
	public static final String[] ruleNames = makeRuleNames();

	private static String[] makeLiteralNames() {
		return new String[] {
			null, null, null, null, "'>'", "'>='", "'<'", "'<='", null, null, "'('", 
			"')'", "','", "'^'", "'+'", "'-'", "'*'", "'/'"
		};
	}
	// Indexed by token type; null where a token has no single fixed text, such as AND or
	// IDENTIFIER, so error messages fall back to the symbolic name.
	private static final String[] _LITERAL_NAMES = makeLiteralNames();
	private static String[] makeSymbolicNames() {
		return new String[] {
			null, "AND", "OR", "NOT", "GT", "GTE", "LT", "LTE", "EQ", "NEQ", "LPAREN", 
			"RPAREN", "COMMA", "POW", "PLUS", "MINUS", "TIMES", "DIV", "NAN", "SCIENTIFIC_NUMBER", 
			"IDENTIFIER", "STRING_LITERAL", "WS"
		};
	}
	private static final String[] _SYMBOLIC_NAMES = makeSymbolicNames();
	public static final Vocabulary VOCABULARY = new VocabularyImpl(_LITERAL_NAMES, _SYMBOLIC_NAMES);

	/**
	 * @deprecated Use {@link #VOCABULARY} instead.
	 */
	@Deprecated
	public static final String[] tokenNames;
	static {
		// Builds the deprecated name array the same way the lexer does: literal name first, then
		// symbolic name, then <INVALID> for type 0.
		tokenNames = new String[_SYMBOLIC_NAMES.length];
		for (int i = 0; i < tokenNames.length; i++) {
			tokenNames[i] = VOCABULARY.getLiteralName(i);
			if (tokenNames[i] == null) {
				tokenNames[i] = VOCABULARY.getSymbolicName(i);
			}

			if (tokenNames[i] == null) {
				tokenNames[i] = "<INVALID>";
			}
		}
	}

	@Override
	@Deprecated
	public String[] getTokenNames() {
		return tokenNames;
	}

	@Override

	public Vocabulary getVocabulary() {
		return VOCABULARY;
	}

	@Override
	public String getGrammarFileName() { return "Filter.g4"; }

	@Override
	public String[] getRuleNames() { return ruleNames; }

	@Override
	public String getSerializedATN() { return _serializedATN; }

	@Override
	public ATN getATN() { return _ATN; }

	public FilterParser(TokenStream input) {
		super(input);
		// The simulator shares the static ATN, DFA array and context cache, so prediction work
		// done by one parser speeds up later ones.
		_interp = new ParserATNSimulator(this,_ATN,_decisionToDFA,_sharedContextCache);
	}

	// Root of every parse: one logicalexpression followed by end of input.
	public static class FilterContext extends ParserRuleContext {
		public LogicalexpressionContext logicalexpression() {
			return getRuleContext(LogicalexpressionContext.class,0);
		}
		public TerminalNode EOF() { return getToken(FilterParser.EOF, 0); }
		public FilterContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_filter; }
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			// Double dispatch: a FilterVisitor gets the visit method for this exact node type, and
			// any other visitor just visits the children. Every context class below follows the
			// same pattern.
			if ( visitor instanceof FilterVisitor ) return ((FilterVisitor<? extends T>)visitor).visitFilter(this);
			else return visitor.visitChildren(this);
		}
	}

	// Entry point for a whole filter string. On a syntax error the returned context carries the
	// exception in its exception field, and the error handler has already reported it; nothing is
	// thrown.
	public final FilterContext filter() throws RecognitionException {
		FilterContext _localctx = new FilterContext(_ctx, getState());
		enterRule(_localctx, 0, RULE_filter);
		try {
			enterOuterAlt(_localctx, 1);
			{
			// setState records the ATN state the parser is in, which the error handler uses to
			// tell what was expected if the next step fails.
			setState(28);
			logicalexpression(0);
			setState(29);
			// Requiring EOF makes trailing tokens an error; without it, a valid condition followed
			// by stray text would parse the leading part and ignore the rest.
			match(EOF);
			}
		}
		catch (RecognitionException re) {
			// The exception is kept on the node and reported once, then recovery skips tokens so
			// parsing can finish; callers must look for errors rather than expect an exception.
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	// Base node of the condition rule. The rule method first creates this plain node and then
	// replaces it with one of the labeled subclasses below, which copy its parent, invoking state
	// and children through copyFrom.
	public static class LogicalexpressionContext extends ParserRuleContext {
		public LogicalexpressionContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_logicalexpression; }
	 
		public LogicalexpressionContext() { }
		public void copyFrom(LogicalexpressionContext ctx) {
			super.copyFrom(ctx);
		}
	}
	// A condition that is just one IDENTIFIER with no operator.
	public static class IdentifierContext extends LogicalexpressionContext {
		public TerminalNode IDENTIFIER() { return getToken(FilterParser.IDENTIFIER, 0); }
		public IdentifierContext(LogicalexpressionContext ctx) { copyFrom(ctx); }
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof FilterVisitor ) return ((FilterVisitor<? extends T>)visitor).visitIdentifier(this);
			else return visitor.visitChildren(this);
		}
	}
	// OR of two conditions: logicalexpression(0) is the left operand and logicalexpression(1) the
	// right one, in input order.
	public static class OrContext extends LogicalexpressionContext {
		public List<LogicalexpressionContext> logicalexpression() {
			return getRuleContexts(LogicalexpressionContext.class);
		}
		public LogicalexpressionContext logicalexpression(int i) {
			return getRuleContext(LogicalexpressionContext.class,i);
		}
		public TerminalNode OR() { return getToken(FilterParser.OR, 0); }
		public OrContext(LogicalexpressionContext ctx) { copyFrom(ctx); }
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof FilterVisitor ) return ((FilterVisitor<? extends T>)visitor).visitOr(this);
			else return visitor.visitChildren(this);
		}
	}
	// NOT followed by a single condition operand.
	public static class NegationContext extends LogicalexpressionContext {
		public TerminalNode NOT() { return getToken(FilterParser.NOT, 0); }
		public LogicalexpressionContext logicalexpression() {
			return getRuleContext(LogicalexpressionContext.class,0);
		}
		public NegationContext(LogicalexpressionContext ctx) { copyFrom(ctx); }
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof FilterVisitor ) return ((FilterVisitor<? extends T>)visitor).visitNegation(this);
			else return visitor.visitChildren(this);
		}
	}
	// AND of two conditions, with the left operand at index 0 and the right one at index 1.
	public static class AndContext extends LogicalexpressionContext {
		public List<LogicalexpressionContext> logicalexpression() {
			return getRuleContexts(LogicalexpressionContext.class);
		}
		public LogicalexpressionContext logicalexpression(int i) {
			return getRuleContext(LogicalexpressionContext.class,i);
		}
		public TerminalNode AND() { return getToken(FilterParser.AND, 0); }
		public AndContext(LogicalexpressionContext ctx) { copyFrom(ctx); }
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof FilterVisitor ) return ((FilterVisitor<? extends T>)visitor).visitAnd(this);
			else return visitor.visitChildren(this);
		}
	}
	// Comparison LT between two arithmetic expressions; expression(0) is the left side. The Lte,
	// Gt, Gte, Eq and Neq nodes below have the same shape and differ only in the operator token.
	public static class LtContext extends LogicalexpressionContext {
		public List<ExpressionContext> expression() {
			return getRuleContexts(ExpressionContext.class);
		}
		public ExpressionContext expression(int i) {
			return getRuleContext(ExpressionContext.class,i);
		}
		public TerminalNode LT() { return getToken(FilterParser.LT, 0); }
		public LtContext(LogicalexpressionContext ctx) { copyFrom(ctx); }
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof FilterVisitor ) return ((FilterVisitor<? extends T>)visitor).visitLt(this);
			else return visitor.visitChildren(this);
		}
	}
	public static class GteContext extends LogicalexpressionContext {
		public List<ExpressionContext> expression() {
			return getRuleContexts(ExpressionContext.class);
		}
		public ExpressionContext expression(int i) {
			return getRuleContext(ExpressionContext.class,i);
		}
		public TerminalNode GTE() { return getToken(FilterParser.GTE, 0); }
		public GteContext(LogicalexpressionContext ctx) { copyFrom(ctx); }
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof FilterVisitor ) return ((FilterVisitor<? extends T>)visitor).visitGte(this);
			else return visitor.visitChildren(this);
		}
	}
	public static class NeqContext extends LogicalexpressionContext {
		public List<ExpressionContext> expression() {
			return getRuleContexts(ExpressionContext.class);
		}
		public ExpressionContext expression(int i) {
			return getRuleContext(ExpressionContext.class,i);
		}
		public TerminalNode NEQ() { return getToken(FilterParser.NEQ, 0); }
		public NeqContext(LogicalexpressionContext ctx) { copyFrom(ctx); }
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof FilterVisitor ) return ((FilterVisitor<? extends T>)visitor).visitNeq(this);
			else return visitor.visitChildren(this);
		}
	}
	// IDENTIFIER EQ STRING_LITERAL, the only form that compares with a string. The identifier must
	// be on the left and only EQ is allowed, so a string literal on the left, or one used with
	// another operator, is a syntax error.
	public static class StringContext extends LogicalexpressionContext {
		public TerminalNode IDENTIFIER() { return getToken(FilterParser.IDENTIFIER, 0); }
		public TerminalNode EQ() { return getToken(FilterParser.EQ, 0); }
		public TerminalNode STRING_LITERAL() { return getToken(FilterParser.STRING_LITERAL, 0); }
		public StringContext(LogicalexpressionContext ctx) { copyFrom(ctx); }
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof FilterVisitor ) return ((FilterVisitor<? extends T>)visitor).visitString(this);
			else return visitor.visitChildren(this);
		}
	}
	public static class LteContext extends LogicalexpressionContext {
		public List<ExpressionContext> expression() {
			return getRuleContexts(ExpressionContext.class);
		}
		public ExpressionContext expression(int i) {
			return getRuleContext(ExpressionContext.class,i);
		}
		public TerminalNode LTE() { return getToken(FilterParser.LTE, 0); }
		public LteContext(LogicalexpressionContext ctx) { copyFrom(ctx); }
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof FilterVisitor ) return ((FilterVisitor<? extends T>)visitor).visitLte(this);
			else return visitor.visitChildren(this);
		}
	}
	public static class EqContext extends LogicalexpressionContext {
		public List<ExpressionContext> expression() {
			return getRuleContexts(ExpressionContext.class);
		}
		public ExpressionContext expression(int i) {
			return getRuleContext(ExpressionContext.class,i);
		}
		public TerminalNode EQ() { return getToken(FilterParser.EQ, 0); }
		public EqContext(LogicalexpressionContext ctx) { copyFrom(ctx); }
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof FilterVisitor ) return ((FilterVisitor<? extends T>)visitor).visitEq(this);
			else return visitor.visitChildren(this);
		}
	}
	public static class GtContext extends LogicalexpressionContext {
		public List<ExpressionContext> expression() {
			return getRuleContexts(ExpressionContext.class);
		}
		public ExpressionContext expression(int i) {
			return getRuleContext(ExpressionContext.class,i);
		}
		public TerminalNode GT() { return getToken(FilterParser.GT, 0); }
		public GtContext(LogicalexpressionContext ctx) { copyFrom(ctx); }
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof FilterVisitor ) return ((FilterVisitor<? extends T>)visitor).visitGt(this);
			else return visitor.visitChildren(this);
		}
	}
	// A condition enclosed in LPAREN and RPAREN; it only groups and adds no meaning of its own.
	public static class ParenthesesContext extends LogicalexpressionContext {
		public TerminalNode LPAREN() { return getToken(FilterParser.LPAREN, 0); }
		public LogicalexpressionContext logicalexpression() {
			return getRuleContext(LogicalexpressionContext.class,0);
		}
		public TerminalNode RPAREN() { return getToken(FilterParser.RPAREN, 0); }
		public ParenthesesContext(LogicalexpressionContext ctx) { copyFrom(ctx); }
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof FilterVisitor ) return ((FilterVisitor<? extends T>)visitor).visitParentheses(this);
			else return visitor.visitChildren(this);
		}
	}

	// Public entry for the condition rule, starting at the lowest precedence 0 so that every
	// binary operator may be absorbed.
	public final LogicalexpressionContext logicalexpression() throws RecognitionException {
		return logicalexpression(0);
	}

	// Left recursion turned into a loop. First one primary alternative is parsed; then, while the
	// next token continues an AND or OR whose precedence is at least _p, the result so far becomes
	// the left child of a new node and the right side is parsed with a higher minimum. AND has
	// precedence 12 and OR 11, so x AND y OR z parses as (x AND y) OR z, and x OR y AND z as x OR
	// (y AND z).
	private LogicalexpressionContext logicalexpression(int _p) throws RecognitionException {
		ParserRuleContext _parentctx = _ctx;
		int _parentState = getState();
		LogicalexpressionContext _localctx = new LogicalexpressionContext(_ctx, _parentState);
		LogicalexpressionContext _prevctx = _localctx;
		// This rule's ATN start state, passed to pushNewRecursionContext when a binary node is
		// wrapped around the left operand.
		int _startState = 2;
		// Pushes _p onto the precedence stack that precpred reads.
		enterRecursionRule(_localctx, 2, RULE_logicalexpression, _p);
		try {
			int _alt;
			enterOuterAlt(_localctx, 1);
			{
			setState(66);
			_errHandler.sync(this);
			// Decision 0 picks a primary alternative using as much lookahead as it needs.
			// IDENTIFIER EQ STRING_LITERAL gives case 7. IDENTIFIER EQ followed by a number gives
			// case 5, since the identifier parses as an expression. An IDENTIFIER followed by AND,
			// OR, RPAREN or end of input gives case 10.
			switch ( getInterpreter().adaptivePredict(_input,0,_ctx) ) {
			case 1:
				{
				// The plain node is swapped for the labeled one, and _ctx and _prevctx follow it
				// so that the child rules called next attach to the new node.
				_localctx = new LtContext(_localctx);
				_ctx = _localctx;
				_prevctx = _localctx;

				setState(32);
				expression();
				setState(33);
				match(LT);
				setState(34);
				expression();
				}
				break;
			case 2:
				{
				_localctx = new LteContext(_localctx);
				_ctx = _localctx;
				_prevctx = _localctx;
				setState(36);
				expression();
				setState(37);
				match(LTE);
				setState(38);
				expression();
				}
				break;
			case 3:
				{
				_localctx = new GtContext(_localctx);
				_ctx = _localctx;
				_prevctx = _localctx;
				setState(40);
				expression();
				setState(41);
				match(GT);
				setState(42);
				expression();
				}
				break;
			case 4:
				{
				_localctx = new GteContext(_localctx);
				_ctx = _localctx;
				_prevctx = _localctx;
				setState(44);
				expression();
				setState(45);
				match(GTE);
				setState(46);
				expression();
				}
				break;
			case 5:
				{
				_localctx = new EqContext(_localctx);
				_ctx = _localctx;
				_prevctx = _localctx;
				setState(48);
				expression();
				setState(49);
				match(EQ);
				setState(50);
				expression();
				}
				break;
			case 6:
				{
				_localctx = new NeqContext(_localctx);
				_ctx = _localctx;
				_prevctx = _localctx;
				setState(52);
				expression();
				setState(53);
				match(NEQ);
				setState(54);
				expression();
				}
				break;
			case 7:
				{
				_localctx = new StringContext(_localctx);
				_ctx = _localctx;
				_prevctx = _localctx;
				setState(56);
				match(IDENTIFIER);
				setState(57);
				match(EQ);
				setState(58);
				match(STRING_LITERAL);
				}
				break;
			case 8:
				{
				_localctx = new NegationContext(_localctx);
				_ctx = _localctx;
				_prevctx = _localctx;
				setState(59);
				match(NOT);
				setState(60);
				// The operand is parsed at precedence 3, below AND's 12 and OR's 11, so it takes
				// in any following AND or OR chain: NOT x AND y parses as NOT applied to (x AND
				// y).
				logicalexpression(3);
				}
				break;
			case 9:
				{
				_localctx = new ParenthesesContext(_localctx);
				_ctx = _localctx;
				_prevctx = _localctx;
				setState(61);
				match(LPAREN);
				setState(62);
				// Inside parentheses precedence restarts at 0, so any operator chain may appear.
				logicalexpression(0);
				setState(63);
				match(RPAREN);
				}
				break;
			case 10:
				{
				_localctx = new IdentifierContext(_localctx);
				_ctx = _localctx;
				_prevctx = _localctx;
				setState(65);
				match(IDENTIFIER);
				}
				break;
			}
			// Marks the last consumed token as the end of the primary alternative before the loop
			// may wrap it in a binary node.
			_ctx.stop = _input.LT(-1);
			setState(76);
			_errHandler.sync(this);
			// Decision 2 tells whether another binary operator follows (1) or the rule ends (2).
			// Precedence predicates are evaluated during prediction, so an operator too weak for
			// _p ends the loop here.
			_alt = getInterpreter().adaptivePredict(_input,2,_ctx);
			while ( _alt!=2 && _alt!=org.antlr.v4.runtime.atn.ATN.INVALID_ALT_NUMBER ) {
				if ( _alt==1 ) {
					// Parse listeners get the exit event of the finished left operand before it is
					// nested under the new binary node.
					if ( _parseListeners!=null ) triggerExitRuleEvent();
					_prevctx = _localctx;
					{
					setState(74);
					_errHandler.sync(this);
					switch ( getInterpreter().adaptivePredict(_input,1,_ctx) ) {
					case 1:
						{
						// The new And node is created against the caller's parent and state, and
						// pushNewRecursionContext then makes the tree built so far its first
						// child. For x AND y AND z, the first pass builds And(x, y) and the second
						// wraps it as And(And(x, y), z).
						_localctx = new AndContext(new LogicalexpressionContext(_parentctx, _parentState));
						pushNewRecursionContext(_localctx, _startState, RULE_logicalexpression);
						setState(68);
						// Throws a FailedPredicateException, a RecognitionException caught below,
						// if AND's precedence 12 is lower than the current minimum.
						if (!(precpred(_ctx, 12))) throw new FailedPredicateException(this, "precpred(_ctx, 12)");
						setState(69);
						match(AND);
						setState(70);
						// The right operand is parsed at 13, one above AND, so a further AND ends
						// it and the chain groups to the left.
						logicalexpression(13);
						}
						break;
					case 2:
						{
						_localctx = new OrContext(new LogicalexpressionContext(_parentctx, _parentState));
						pushNewRecursionContext(_localctx, _startState, RULE_logicalexpression);
						setState(71);
						if (!(precpred(_ctx, 11))) throw new FailedPredicateException(this, "precpred(_ctx, 11)");
						setState(72);
						match(OR);
						setState(73);
						// OR's right side is parsed at 12, so it ends before another OR but still
						// takes in an AND, which binds tighter.
						logicalexpression(12);
						}
						break;
					}
					} 
				}
				setState(78);
				_errHandler.sync(this);
				_alt = getInterpreter().adaptivePredict(_input,2,_ctx);
			}
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			// Restores _ctx to the caller's context and pops the precedence level, on success and
			// on error alike.
			unrollRecursionContexts(_parentctx);
		}
		return _localctx;
	}

	// Arithmetic expression node. In the term alternative the children alternate, so term(i) and
	// addsub(i) pair up: a + b - c gives term(0)=a, addsub(0)=+, term(1)=b, addsub(1)=-,
	// term(2)=c. In the parenthesized alternative only LPAREN, expression and RPAREN are set, and
	// term() is empty.
	public static class ExpressionContext extends ParserRuleContext {
		public TerminalNode LPAREN() { return getToken(FilterParser.LPAREN, 0); }
		public ExpressionContext expression() {
			return getRuleContext(ExpressionContext.class,0);
		}
		public TerminalNode RPAREN() { return getToken(FilterParser.RPAREN, 0); }
		public List<TermContext> term() {
			return getRuleContexts(TermContext.class);
		}
		public TermContext term(int i) {
			return getRuleContext(TermContext.class,i);
		}
		public List<AddsubContext> addsub() {
			return getRuleContexts(AddsubContext.class);
		}
		public AddsubContext addsub(int i) {
			return getRuleContext(AddsubContext.class,i);
		}
		public ExpressionContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_expression; }
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof FilterVisitor ) return ((FilterVisitor<? extends T>)visitor).visitExpression(this);
			else return visitor.visitChildren(this);
		}
	}

	public final ExpressionContext expression() throws RecognitionException {
		ExpressionContext _localctx = new ExpressionContext(_ctx, getState());
		enterRule(_localctx, 4, RULE_expression);
		try {
			int _alt;
			setState(92);
			_errHandler.sync(this);
			// Decision 4 chooses between a parenthesized expression and a chain of terms; both can
			// begin with LPAREN, since an atom may also be parenthesized, so the choice can need
			// more than one token of lookahead.
			switch ( getInterpreter().adaptivePredict(_input,4,_ctx) ) {
			case 1:
				enterOuterAlt(_localctx, 1);
				{
				setState(79);
				match(LPAREN);
				setState(80);
				expression();
				setState(81);
				match(RPAREN);
				}
				break;
			case 2:
				enterOuterAlt(_localctx, 2);
				{
				setState(83);
				term();
				setState(89);
				_errHandler.sync(this);
				// Decision 3 continues the loop while PLUS or MINUS and another term follow; the
				// list stays flat, with no nesting by operator.
				_alt = getInterpreter().adaptivePredict(_input,3,_ctx);
				while ( _alt!=2 && _alt!=org.antlr.v4.runtime.atn.ATN.INVALID_ALT_NUMBER ) {
					if ( _alt==1 ) {
						{
						{
						setState(84);
						addsub();
						setState(85);
						term();
						}
						} 
					}
					setState(91);
					_errHandler.sync(this);
					_alt = getInterpreter().adaptivePredict(_input,3,_ctx);
				}
				}
				break;
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	// Product node, shaped like expression: factor(i) and muldiv(i) alternate, so x * y / z has
	// three factors and two operators, and grouping is left to whoever evaluates the tree.
	public static class TermContext extends ParserRuleContext {
		public List<FactorContext> factor() {
			return getRuleContexts(FactorContext.class);
		}
		public FactorContext factor(int i) {
			return getRuleContext(FactorContext.class,i);
		}
		public List<MuldivContext> muldiv() {
			return getRuleContexts(MuldivContext.class);
		}
		public MuldivContext muldiv(int i) {
			return getRuleContext(MuldivContext.class,i);
		}
		public TermContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_term; }
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof FilterVisitor ) return ((FilterVisitor<? extends T>)visitor).visitTerm(this);
			else return visitor.visitChildren(this);
		}
	}

	public final TermContext term() throws RecognitionException {
		TermContext _localctx = new TermContext(_ctx, getState());
		enterRule(_localctx, 6, RULE_term);
		try {
			int _alt;
			enterOuterAlt(_localctx, 1);
			{
			setState(94);
			factor();
			setState(100);
			_errHandler.sync(this);
			// Decision 5 keeps looping while TIMES or DIV and another factor follow.
			_alt = getInterpreter().adaptivePredict(_input,5,_ctx);
			while ( _alt!=2 && _alt!=org.antlr.v4.runtime.atn.ATN.INVALID_ALT_NUMBER ) {
				if ( _alt==1 ) {
					{
					{
					setState(95);
					muldiv();
					setState(96);
					factor();
					}
					} 
				}
				setState(102);
				_errHandler.sync(this);
				_alt = getInterpreter().adaptivePredict(_input,5,_ctx);
			}
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	// An atom with zero or more exponent children, kept flat: 2 ^ 3 ^ 2 yields atom 2 and two
	// exponent nodes, so whoever evaluates the tree decides the grouping.
	public static class FactorContext extends ParserRuleContext {
		public AtomContext atom() {
			return getRuleContext(AtomContext.class,0);
		}
		public List<ExponentContext> exponent() {
			return getRuleContexts(ExponentContext.class);
		}
		public ExponentContext exponent(int i) {
			return getRuleContext(ExponentContext.class,i);
		}
		public FactorContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_factor; }
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof FilterVisitor ) return ((FilterVisitor<? extends T>)visitor).visitFactor(this);
			else return visitor.visitChildren(this);
		}
	}

	public final FactorContext factor() throws RecognitionException {
		FactorContext _localctx = new FactorContext(_ctx, getState());
		enterRule(_localctx, 8, RULE_factor);
		try {
			int _alt;
			enterOuterAlt(_localctx, 1);
			{
			setState(103);
			atom();
			setState(107);
			_errHandler.sync(this);
			// Decision 6 keeps looping while POW follows.
			_alt = getInterpreter().adaptivePredict(_input,6,_ctx);
			while ( _alt!=2 && _alt!=org.antlr.v4.runtime.atn.ATN.INVALID_ALT_NUMBER ) {
				if ( _alt==1 ) {
					{
					{
					setState(104);
					exponent();
					}
					} 
				}
				setState(109);
				_errHandler.sync(this);
				_alt = getInterpreter().adaptivePredict(_input,6,_ctx);
			}
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	// POW followed by one atom. Because the exponent is an atom, a ^ b + c raises a only to b, and
	// a longer exponent needs parentheses.
	public static class ExponentContext extends ParserRuleContext {
		public PowContext pow() {
			return getRuleContext(PowContext.class,0);
		}
		public AtomContext atom() {
			return getRuleContext(AtomContext.class,0);
		}
		public ExponentContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_exponent; }
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof FilterVisitor ) return ((FilterVisitor<? extends T>)visitor).visitExponent(this);
			else return visitor.visitChildren(this);
		}
	}

	public final ExponentContext exponent() throws RecognitionException {
		ExponentContext _localctx = new ExponentContext(_ctx, getState());
		enterRule(_localctx, 10, RULE_exponent);
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(110);
			pow();
			setState(111);
			atom();
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	public static class PowContext extends ParserRuleContext {
		public TerminalNode POW() { return getToken(FilterParser.POW, 0); }
		public PowContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_pow; }
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof FilterVisitor ) return ((FilterVisitor<? extends T>)visitor).visitPow(this);
			else return visitor.visitChildren(this);
		}
	}

	public final PowContext pow() throws RecognitionException {
		PowContext _localctx = new PowContext(_ctx, getState());
		enterRule(_localctx, 12, RULE_pow);
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(113);
			// Matches the single POW token.
			match(POW);
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	public static class AddsubContext extends ParserRuleContext {
		public TerminalNode PLUS() { return getToken(FilterParser.PLUS, 0); }
		public TerminalNode MINUS() { return getToken(FilterParser.MINUS, 0); }
		public AddsubContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_addsub; }
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof FilterVisitor ) return ((FilterVisitor<? extends T>)visitor).visitAddsub(this);
			else return visitor.visitChildren(this);
		}
	}

	// Consumes one PLUS or MINUS token; any other token goes to recoverInline, which may delete or
	// insert one token to go on, or else throws.
	public final AddsubContext addsub() throws RecognitionException {
		AddsubContext _localctx = new AddsubContext(_ctx, getState());
		enterRule(_localctx, 14, RULE_addsub);
		int _la;
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(115);
			_la = _input.LA(1);
			if ( !(_la==PLUS || _la==MINUS) ) {
			_errHandler.recoverInline(this);
			}
			else {
				if ( _input.LA(1)==Token.EOF ) matchedEOF = true;
				_errHandler.reportMatch(this);
				consume();
			}
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	public static class MuldivContext extends ParserRuleContext {
		public TerminalNode TIMES() { return getToken(FilterParser.TIMES, 0); }
		public TerminalNode DIV() { return getToken(FilterParser.DIV, 0); }
		public MuldivContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_muldiv; }
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof FilterVisitor ) return ((FilterVisitor<? extends T>)visitor).visitMuldiv(this);
			else return visitor.visitChildren(this);
		}
	}

	// Consumes one TIMES or DIV token, with the same inline recovery as addsub for any other
	// token.
	public final MuldivContext muldiv() throws RecognitionException {
		MuldivContext _localctx = new MuldivContext(_ctx, getState());
		enterRule(_localctx, 16, RULE_muldiv);
		int _la;
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(117);
			_la = _input.LA(1);
			if ( !(_la==TIMES || _la==DIV) ) {
			_errHandler.recoverInline(this);
			}
			else {
				if ( _input.LA(1)==Token.EOF ) matchedEOF = true;
				_errHandler.reportMatch(this);
				consume();
			}
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	// Base node of the atom rule, replaced by one of the four labeled subclasses below once
	// prediction picks an alternative.
	public static class AtomContext extends ParserRuleContext {
		public AtomContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_atom; }
	 
		public AtomContext() { }
		public void copyFrom(AtomContext ctx) {
			super.copyFrom(ctx);
		}
	}
	// Parenthesized arithmetic expression used as an operand.
	public static class ParenthesisAtomContext extends AtomContext {
		public TerminalNode LPAREN() { return getToken(FilterParser.LPAREN, 0); }
		public ExpressionContext expression() {
			return getRuleContext(ExpressionContext.class,0);
		}
		public TerminalNode RPAREN() { return getToken(FilterParser.RPAREN, 0); }
		public ParenthesisAtomContext(AtomContext ctx) { copyFrom(ctx); }
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof FilterVisitor ) return ((FilterVisitor<? extends T>)visitor).visitParenthesisAtom(this);
			else return visitor.visitChildren(this);
		}
	}
	// A number, with its optional MINUS held inside the scientific child.
	public static class NumberAtomContext extends AtomContext {
		public ScientificContext scientific() {
			return getRuleContext(ScientificContext.class,0);
		}
		public NumberAtomContext(AtomContext ctx) { copyFrom(ctx); }
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof FilterVisitor ) return ((FilterVisitor<? extends T>)visitor).visitNumberAtom(this);
			else return visitor.visitChildren(this);
		}
	}
	public static class FunctionAtomContext extends AtomContext {
		/**
		 * The optional leading PLUS or MINUS token, set during parsing; null when the function
		 * call has no sign.
		 */
		public Token sign;
		public FunctioncallContext functioncall() {
			return getRuleContext(FunctioncallContext.class,0);
		}
		public TerminalNode PLUS() { return getToken(FilterParser.PLUS, 0); }
		public TerminalNode MINUS() { return getToken(FilterParser.MINUS, 0); }
		public FunctionAtomContext(AtomContext ctx) { copyFrom(ctx); }
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof FilterVisitor ) return ((FilterVisitor<? extends T>)visitor).visitFunctionAtom(this);
			else return visitor.visitChildren(this);
		}
	}
	// IDENTIFIER with an optional leading MINUS; MINUS() returns null when there is none. A
	// leading PLUS is not accepted here.
	public static class IdentifierAtomContext extends AtomContext {
		public TerminalNode IDENTIFIER() { return getToken(FilterParser.IDENTIFIER, 0); }
		public TerminalNode MINUS() { return getToken(FilterParser.MINUS, 0); }
		public IdentifierAtomContext(AtomContext ctx) { copyFrom(ctx); }
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof FilterVisitor ) return ((FilterVisitor<? extends T>)visitor).visitIdentifierAtom(this);
			else return visitor.visitChildren(this);
		}
	}

	public final AtomContext atom() throws RecognitionException {
		AtomContext _localctx = new AtomContext(_ctx, getState());
		enterRule(_localctx, 18, RULE_atom);
		int _la;
		try {
			setState(132);
			_errHandler.sync(this);
			// Decision 9 picks the atom kind. An IDENTIFIER followed by LPAREN, optionally after a
			// sign, is a function call (case 1). Another IDENTIFIER with an optional MINUS is case
			// 2. A number or NAN with an optional MINUS is case 3, and LPAREN starts case 4. So
			// -f(x) is case 1 with sign MINUS, -x is case 2 and -3 is case 3.
			switch ( getInterpreter().adaptivePredict(_input,9,_ctx) ) {
			case 1:
				_localctx = new FunctionAtomContext(_localctx);
				enterOuterAlt(_localctx, 1);
				{
				setState(120);
				_errHandler.sync(this);
				_la = _input.LA(1);
				// The sign is optional, and one token of lookahead decides whether it is there.
				if (_la==PLUS || _la==MINUS) {
					{
					setState(119);
					((FunctionAtomContext)_localctx).sign = _input.LT(1);
					_la = _input.LA(1);
					if ( !(_la==PLUS || _la==MINUS) ) {
						((FunctionAtomContext)_localctx).sign = (Token)_errHandler.recoverInline(this);
					}
					else {
						if ( _input.LA(1)==Token.EOF ) matchedEOF = true;
						_errHandler.reportMatch(this);
						consume();
					}
					}
				}

				setState(122);
				functioncall();
				}
				break;
			case 2:
				_localctx = new IdentifierAtomContext(_localctx);
				enterOuterAlt(_localctx, 2);
				{
				setState(124);
				_errHandler.sync(this);
				_la = _input.LA(1);
				// Only MINUS may precede an identifier.
				if (_la==MINUS) {
					{
					setState(123);
					match(MINUS);
					}
				}

				setState(126);
				match(IDENTIFIER);
				}
				break;
			case 3:
				_localctx = new NumberAtomContext(_localctx);
				enterOuterAlt(_localctx, 3);
				{
				setState(127);
				scientific();
				}
				break;
			case 4:
				_localctx = new ParenthesisAtomContext(_localctx);
				enterOuterAlt(_localctx, 4);
				{
				setState(128);
				match(LPAREN);
				setState(129);
				expression();
				setState(130);
				match(RPAREN);
				}
				break;
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	// Number node: SCIENTIFIC_NUMBER or NAN with an optional MINUS before it.
	public static class ScientificContext extends ParserRuleContext {
		public TerminalNode SCIENTIFIC_NUMBER() { return getToken(FilterParser.SCIENTIFIC_NUMBER, 0); }
		public TerminalNode NAN() { return getToken(FilterParser.NAN, 0); }
		public TerminalNode MINUS() { return getToken(FilterParser.MINUS, 0); }
		public ScientificContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_scientific; }
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof FilterVisitor ) return ((FilterVisitor<? extends T>)visitor).visitScientific(this);
			else return visitor.visitChildren(this);
		}
	}

	public final ScientificContext scientific() throws RecognitionException {
		ScientificContext _localctx = new ScientificContext(_ctx, getState());
		enterRule(_localctx, 20, RULE_scientific);
		int _la;
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(135);
			_errHandler.sync(this);
			_la = _input.LA(1);
			// One token of lookahead decides whether a MINUS belongs to this number.
			if (_la==MINUS) {
				{
				setState(134);
				match(MINUS);
				}
			}

			setState(137);
			_la = _input.LA(1);
			// Either token is accepted; any other goes to inline recovery.
			if ( !(_la==NAN || _la==SCIENTIFIC_NUMBER) ) {
			_errHandler.recoverInline(this);
			}
			else {
				if ( _input.LA(1)==Token.EOF ) matchedEOF = true;
				_errHandler.reportMatch(this);
				consume();
			}
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	// Function call node: the name, the brackets and the argument list.
	public static class FunctioncallContext extends ParserRuleContext {
		public FunctionnameContext functionname() {
			return getRuleContext(FunctionnameContext.class,0);
		}
		public TerminalNode LPAREN() { return getToken(FilterParser.LPAREN, 0); }
		public ArgumentlistContext argumentlist() {
			return getRuleContext(ArgumentlistContext.class,0);
		}
		public TerminalNode RPAREN() { return getToken(FilterParser.RPAREN, 0); }
		public FunctioncallContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_functioncall; }
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof FilterVisitor ) return ((FilterVisitor<? extends T>)visitor).visitFunctioncall(this);
			else return visitor.visitChildren(this);
		}
	}

	// argumentlist needs at least one expression, so a call with empty brackets such as f() does
	// not parse.
	public final FunctioncallContext functioncall() throws RecognitionException {
		FunctioncallContext _localctx = new FunctioncallContext(_ctx, getState());
		enterRule(_localctx, 22, RULE_functioncall);
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(139);
			functionname();
			setState(140);
			match(LPAREN);
			setState(141);
			argumentlist();
			setState(142);
			match(RPAREN);
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	// The function name is a plain IDENTIFIER; the parser itself places no limit on which names
	// are allowed.
	public static class FunctionnameContext extends ParserRuleContext {
		public TerminalNode IDENTIFIER() { return getToken(FilterParser.IDENTIFIER, 0); }
		public FunctionnameContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_functionname; }
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof FilterVisitor ) return ((FilterVisitor<? extends T>)visitor).visitFunctionname(this);
			else return visitor.visitChildren(this);
		}
	}

	public final FunctionnameContext functionname() throws RecognitionException {
		FunctionnameContext _localctx = new FunctionnameContext(_ctx, getState());
		enterRule(_localctx, 24, RULE_functionname);
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(144);
			match(IDENTIFIER);
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	// Arguments alternate with commas: n expressions come with n - 1 COMMA tokens, so
	// expression(i) is the argument at position i, counting from 0.
	public static class ArgumentlistContext extends ParserRuleContext {
		public List<ExpressionContext> expression() {
			return getRuleContexts(ExpressionContext.class);
		}
		public ExpressionContext expression(int i) {
			return getRuleContext(ExpressionContext.class,i);
		}
		public List<TerminalNode> COMMA() { return getTokens(FilterParser.COMMA); }
		public TerminalNode COMMA(int i) {
			return getToken(FilterParser.COMMA, i);
		}
		public ArgumentlistContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return RULE_argumentlist; }
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof FilterVisitor ) return ((FilterVisitor<? extends T>)visitor).visitArgumentlist(this);
			else return visitor.visitChildren(this);
		}
	}

	public final ArgumentlistContext argumentlist() throws RecognitionException {
		ArgumentlistContext _localctx = new ArgumentlistContext(_ctx, getState());
		enterRule(_localctx, 26, RULE_argumentlist);
		int _la;
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(146);
			expression();
			setState(151);
			_errHandler.sync(this);
			_la = _input.LA(1);
			// One token of lookahead is enough here, so a plain COMMA check drives the loop
			// instead of adaptivePredict.
			while (_la==COMMA) {
				{
				{
				setState(147);
				match(COMMA);
				setState(148);
				expression();
				}
				}
				setState(153);
				_errHandler.sync(this);
				_la = _input.LA(1);
			}
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	// Called by the runtime to evaluate semantic predicates. Only rule 1, logicalexpression, has
	// any; every other rule answers true.
	public boolean sempred(RuleContext _localctx, int ruleIndex, int predIndex) {
		switch (ruleIndex) {
		case 1:
			return logicalexpression_sempred((LogicalexpressionContext)_localctx, predIndex);
		}
		return true;
	}
	// Predicate 0 guards AND at precedence 12 and predicate 1 guards OR at 11, matching the
	// precpred checks inside logicalexpression.
	private boolean logicalexpression_sempred(LogicalexpressionContext _localctx, int predIndex) {
		switch (predIndex) {
		case 0:
			return precpred(_ctx, 12);
		case 1:
			return precpred(_ctx, 11);
		}
		return true;
	}

	// The parser's ATN in serialized form. The decision numbers passed to adaptivePredict, the
	// state numbers passed to setState and the rule indices above all refer into it, so it must
	// change together with them.
	public static final String _serializedATN =
		"\3\u608b\ua72a\u8133\ub9ed\u417c\u3be7\u7786\u5964\3\30\u009d\4\2\t\2"+
		"\4\3\t\3\4\4\t\4\4\5\t\5\4\6\t\6\4\7\t\7\4\b\t\b\4\t\t\t\4\n\t\n\4\13"+
		"\t\13\4\f\t\f\4\r\t\r\4\16\t\16\4\17\t\17\3\2\3\2\3\2\3\3\3\3\3\3\3\3"+
		"\3\3\3\3\3\3\3\3\3\3\3\3\3\3\3\3\3\3\3\3\3\3\3\3\3\3\3\3\3\3\3\3\3\3\3"+
		"\3\3\3\3\3\3\3\3\3\3\3\3\3\3\3\3\3\3\3\3\3\3\3\3\3\3\3\5\3E\n\3\3\3\3"+
		"\3\3\3\3\3\3\3\3\3\7\3M\n\3\f\3\16\3P\13\3\3\4\3\4\3\4\3\4\3\4\3\4\3\4"+
		"\3\4\7\4Z\n\4\f\4\16\4]\13\4\5\4_\n\4\3\5\3\5\3\5\3\5\7\5e\n\5\f\5\16"+
		"\5h\13\5\3\6\3\6\7\6l\n\6\f\6\16\6o\13\6\3\7\3\7\3\7\3\b\3\b\3\t\3\t\3"+
		"\n\3\n\3\13\5\13{\n\13\3\13\3\13\5\13\177\n\13\3\13\3\13\3\13\3\13\3\13"+
		"\3\13\5\13\u0087\n\13\3\f\5\f\u008a\n\f\3\f\3\f\3\r\3\r\3\r\3\r\3\r\3"+
		"\16\3\16\3\17\3\17\3\17\7\17\u0098\n\17\f\17\16\17\u009b\13\17\3\17\2"+
		"\3\4\20\2\4\6\b\n\f\16\20\22\24\26\30\32\34\2\5\3\2\20\21\3\2\22\23\3"+
		"\2\24\25\2\u00a4\2\36\3\2\2\2\4D\3\2\2\2\6^\3\2\2\2\b`\3\2\2\2\ni\3\2"+
		"\2\2\fp\3\2\2\2\16s\3\2\2\2\20u\3\2\2\2\22w\3\2\2\2\24\u0086\3\2\2\2\26"+
		"\u0089\3\2\2\2\30\u008d\3\2\2\2\32\u0092\3\2\2\2\34\u0094\3\2\2\2\36\37"+
		"\5\4\3\2\37 \7\2\2\3 \3\3\2\2\2!\"\b\3\1\2\"#\5\6\4\2#$\7\b\2\2$%\5\6"+
		"\4\2%E\3\2\2\2&\'\5\6\4\2\'(\7\t\2\2()\5\6\4\2)E\3\2\2\2*+\5\6\4\2+,\7"+
		"\6\2\2,-\5\6\4\2-E\3\2\2\2./\5\6\4\2/\60\7\7\2\2\60\61\5\6\4\2\61E\3\2"+
		"\2\2\62\63\5\6\4\2\63\64\7\n\2\2\64\65\5\6\4\2\65E\3\2\2\2\66\67\5\6\4"+
		"\2\678\7\13\2\289\5\6\4\29E\3\2\2\2:;\7\26\2\2;<\7\n\2\2<E\7\27\2\2=>"+
		"\7\5\2\2>E\5\4\3\5?@\7\f\2\2@A\5\4\3\2AB\7\r\2\2BE\3\2\2\2CE\7\26\2\2"+
		"D!\3\2\2\2D&\3\2\2\2D*\3\2\2\2D.\3\2\2\2D\62\3\2\2\2D\66\3\2\2\2D:\3\2"+
		"\2\2D=\3\2\2\2D?\3\2\2\2DC\3\2\2\2EN\3\2\2\2FG\f\16\2\2GH\7\3\2\2HM\5"+
		"\4\3\17IJ\f\r\2\2JK\7\4\2\2KM\5\4\3\16LF\3\2\2\2LI\3\2\2\2MP\3\2\2\2N"+
		"L\3\2\2\2NO\3\2\2\2O\5\3\2\2\2PN\3\2\2\2QR\7\f\2\2RS\5\6\4\2ST\7\r\2\2"+
		"T_\3\2\2\2U[\5\b\5\2VW\5\20\t\2WX\5\b\5\2XZ\3\2\2\2YV\3\2\2\2Z]\3\2\2"+
		"\2[Y\3\2\2\2[\\\3\2\2\2\\_\3\2\2\2][\3\2\2\2^Q\3\2\2\2^U\3\2\2\2_\7\3"+
		"\2\2\2`f\5\n\6\2ab\5\22\n\2bc\5\n\6\2ce\3\2\2\2da\3\2\2\2eh\3\2\2\2fd"+
		"\3\2\2\2fg\3\2\2\2g\t\3\2\2\2hf\3\2\2\2im\5\24\13\2jl\5\f\7\2kj\3\2\2"+
		"\2lo\3\2\2\2mk\3\2\2\2mn\3\2\2\2n\13\3\2\2\2om\3\2\2\2pq\5\16\b\2qr\5"+
		"\24\13\2r\r\3\2\2\2st\7\17\2\2t\17\3\2\2\2uv\t\2\2\2v\21\3\2\2\2wx\t\3"+
		"\2\2x\23\3\2\2\2y{\t\2\2\2zy\3\2\2\2z{\3\2\2\2{|\3\2\2\2|\u0087\5\30\r"+
		"\2}\177\7\21\2\2~}\3\2\2\2~\177\3\2\2\2\177\u0080\3\2\2\2\u0080\u0087"+
		"\7\26\2\2\u0081\u0087\5\26\f\2\u0082\u0083\7\f\2\2\u0083\u0084\5\6\4\2"+
		"\u0084\u0085\7\r\2\2\u0085\u0087\3\2\2\2\u0086z\3\2\2\2\u0086~\3\2\2\2"+
		"\u0086\u0081\3\2\2\2\u0086\u0082\3\2\2\2\u0087\25\3\2\2\2\u0088\u008a"+
		"\7\21\2\2\u0089\u0088\3\2\2\2\u0089\u008a\3\2\2\2\u008a\u008b\3\2\2\2"+
		"\u008b\u008c\t\4\2\2\u008c\27\3\2\2\2\u008d\u008e\5\32\16\2\u008e\u008f"+
		"\7\f\2\2\u008f\u0090\5\34\17\2\u0090\u0091\7\r\2\2\u0091\31\3\2\2\2\u0092"+
		"\u0093\7\26\2\2\u0093\33\3\2\2\2\u0094\u0099\5\6\4\2\u0095\u0096\7\16"+
		"\2\2\u0096\u0098\5\6\4\2\u0097\u0095\3\2\2\2\u0098\u009b\3\2\2\2\u0099"+
		"\u0097\3\2\2\2\u0099\u009a\3\2\2\2\u009a\35\3\2\2\2\u009b\u0099\3\2\2"+
		"\2\16DLN[^fmz~\u0086\u0089\u0099";
	// Deserialized once at class load and shared by every parser.
	public static final ATN _ATN =
		new ATNDeserializer().deserialize(_serializedATN.toCharArray());
	static {
		// Must stay below _ATN, since static initializers run in textual order; it creates one
		// empty DFA per decision state.
		_decisionToDFA = new DFA[_ATN.getNumberOfDecisions()];
		for (int i = 0; i < _ATN.getNumberOfDecisions(); i++) {
			_decisionToDFA[i] = new DFA(_ATN.getDecisionState(i), i);
		}
	}
}
