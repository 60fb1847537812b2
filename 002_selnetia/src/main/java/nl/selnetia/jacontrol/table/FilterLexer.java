// Generated from Filter.g4 by ANTLR 4.9.3
package nl.selnetia.jacontrol.table;
import org.antlr.v4.runtime.Lexer;
import org.antlr.v4.runtime.CharStream;
import org.antlr.v4.runtime.Token;
import org.antlr.v4.runtime.TokenStream;
import org.antlr.v4.runtime.*;
import org.antlr.v4.runtime.atn.*;
import org.antlr.v4.runtime.dfa.DFA;
import org.antlr.v4.runtime.misc.*;

/**
 * Lexer for the table filter language: it splits filter text into tokens whose type numbers
 * FilterParser consumes. Matching is driven by the ATN deserialized from _serializedATN, with one
 * DFA cache per decision held in static fields, so every instance reuses what earlier runs
 * learned. The literal names give the fixed text of GT '>', GTE '>=', LT '<', LTE '<=', the
 * brackets, the comma and the operators ^ + - * /; the other tokens have no single fixed text.
 */
@SuppressWarnings({"all", "warnings", "unchecked", "unused", "cast"})
public class FilterLexer extends Lexer {
	static { RuntimeMetaData.checkVersion("4.9.3", RuntimeMetaData.VERSION); }

	// One DFA per ATN decision, created by the static block at the end of the class and grown as
	// input is lexed; shared by all FilterLexer instances.
	protected static final DFA[] _decisionToDFA;
	// Cache of prediction contexts shared by all instances, so equal contexts built during
	// matching are stored once.
	protected static final PredictionContextCache _sharedContextCache =
		new PredictionContextCache();
	// Token type numbers. FilterParser repeats the same values, and the two lists must stay
	// identical because the parser matches tokens by number. Type 0 is unused, which is why index
	// 0 of the name tables below is null.
	public static final int
		AND=1, OR=2, NOT=3, GT=4, GTE=5, LT=6, LTE=7, EQ=8, NEQ=9, LPAREN=10, 
		RPAREN=11, COMMA=12, POW=13, PLUS=14, MINUS=15, TIMES=16, DIV=17, NAN=18, 
		SCIENTIFIC_NUMBER=19, IDENTIFIER=20, STRING_LITERAL=21, WS=22;
	public static String[] channelNames = {
		"DEFAULT_TOKEN_CHANNEL", "HIDDEN"
	};

	public static String[] modeNames = {
		"DEFAULT_MODE"
	};

	// Lexer rule names in rule order: 23 entries against 22 token types, because NUMBER has no
	// token type of its own and is matched only as part of another rule, never handed to the
	// parser as a token.
	private static String[] makeRuleNames() {
		return new String[] {
			"AND", "OR", "NOT", "GT", "GTE", "LT", "LTE", "EQ", "NEQ", "LPAREN", 
			"RPAREN", "COMMA", "POW", "PLUS", "MINUS", "TIMES", "DIV", "NAN", "SCIENTIFIC_NUMBER", 
			"IDENTIFIER", "STRING_LITERAL", "WS", "NUMBER"
		};
	}
	public static final String[] ruleNames = makeRuleNames();

	// Indexed by token type; an entry is null where the token has no single fixed text.
	private static String[] makeLiteralNames() {
		return new String[] {
			null, null, null, null, "'>'", "'>='", "'<'", "'<='", null, null, "'('", 
			"')'", "','", "'^'", "'+'", "'-'", "'*'", "'/'"
		};
	}
	private static final String[] _LITERAL_NAMES = makeLiteralNames();
	// Indexed by token type, like the literal names; every type from 1 to 22 has a symbolic name.
	private static String[] makeSymbolicNames() {
		return new String[] {
			null, "AND", "OR", "NOT", "GT", "GTE", "LT", "LTE", "EQ", "NEQ", "LPAREN", 
			"RPAREN", "COMMA", "POW", "PLUS", "MINUS", "TIMES", "DIV", "NAN", "SCIENTIFIC_NUMBER", 
			"IDENTIFIER", "STRING_LITERAL", "WS"
		};
	}
	private static final String[] _SYMBOLIC_NAMES = makeSymbolicNames();
	// Vocabulary built from both tables, so a token is named by its literal text when it has one
	// and by its symbolic name otherwise.
	public static final Vocabulary VOCABULARY = new VocabularyImpl(_LITERAL_NAMES, _SYMBOLIC_NAMES);

	/**
	 * @deprecated Use {@link #VOCABULARY} instead.
	 */
	@Deprecated
	public static final String[] tokenNames;
	static {
		// Each entry takes the literal name, else the symbolic name, else <INVALID>: type 4
		// becomes '>', type 1 becomes AND, and type 0, null in both tables, becomes <INVALID>.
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


	public FilterLexer(CharStream input) {
		super(input);
		// Each lexer gets its own simulator, but the simulator works from the shared static ATN,
		// DFA array and context cache.
		_interp = new LexerATNSimulator(this,_ATN,_decisionToDFA,_sharedContextCache);
	}

	@Override
	public String getGrammarFileName() { return "Filter.g4"; }

	@Override
	public String[] getRuleNames() { return ruleNames; }

	@Override
	public String getSerializedATN() { return _serializedATN; }

	@Override
	public String[] getChannelNames() { return channelNames; }

	@Override
	public String[] getModeNames() { return modeNames; }

	@Override
	public ATN getATN() { return _ATN; }

	// The lexer's ATN in serialized form; it must agree with the rule order, token types and
	// decisions above, since the deserialized machine refers to them by index.
	public static final String _serializedATN =
		"\3\u608b\ua72a\u8133\ub9ed\u417c\u3be7\u7786\u5964\2\30\u00ab\b\1\4\2"+
		"\t\2\4\3\t\3\4\4\t\4\4\5\t\5\4\6\t\6\4\7\t\7\4\b\t\b\4\t\t\t\4\n\t\n\4"+
		"\13\t\13\4\f\t\f\4\r\t\r\4\16\t\16\4\17\t\17\4\20\t\20\4\21\t\21\4\22"+
		"\t\22\4\23\t\23\4\24\t\24\4\25\t\25\4\26\t\26\4\27\t\27\4\30\t\30\3\2"+
		"\3\2\5\2\64\n\2\3\3\3\3\5\38\n\3\3\4\3\4\3\5\3\5\3\6\3\6\3\6\3\7\3\7\3"+
		"\b\3\b\3\b\3\t\3\t\5\tH\n\t\3\n\3\n\3\n\3\n\3\n\3\n\5\nP\n\n\3\13\3\13"+
		"\3\f\3\f\3\r\3\r\3\16\3\16\3\17\3\17\3\20\3\20\3\21\3\21\3\22\3\22\3\23"+
		"\3\23\3\23\3\23\3\23\3\23\5\23h\n\23\3\24\3\24\3\24\5\24m\n\24\3\24\6"+
		"\24p\n\24\r\24\16\24q\5\24t\n\24\3\25\3\25\7\25x\n\25\f\25\16\25{\13\25"+
		"\3\26\3\26\7\26\177\n\26\f\26\16\26\u0082\13\26\3\26\3\26\3\26\7\26\u0087"+
		"\n\26\f\26\16\26\u008a\13\26\3\26\5\26\u008d\n\26\3\27\6\27\u0090\n\27"+
		"\r\27\16\27\u0091\3\27\3\27\3\30\6\30\u0097\n\30\r\30\16\30\u0098\3\30"+
		"\3\30\7\30\u009d\n\30\f\30\16\30\u00a0\13\30\5\30\u00a2\n\30\3\30\3\30"+
		"\6\30\u00a6\n\30\r\30\16\30\u00a7\5\30\u00aa\n\30\2\2\31\3\3\5\4\7\5\t"+
		"\6\13\7\r\b\17\t\21\n\23\13\25\f\27\r\31\16\33\17\35\20\37\21!\22#\23"+
		"%\24\'\25)\26+\27-\30/\2\3\2\13\4\2##\u0080\u0080\4\2GGgg\4\2--//\3\2"+
		"\62;\5\2C\\aac|\6\2\62;C\\aac|\3\2))\3\2$$\5\2\13\f\17\17\"\"\2\u00bc"+
		"\2\3\3\2\2\2\2\5\3\2\2\2\2\7\3\2\2\2\2\t\3\2\2\2\2\13\3\2\2\2\2\r\3\2"+
		"\2\2\2\17\3\2\2\2\2\21\3\2\2\2\2\23\3\2\2\2\2\25\3\2\2\2\2\27\3\2\2\2"+
		"\2\31\3\2\2\2\2\33\3\2\2\2\2\35\3\2\2\2\2\37\3\2\2\2\2!\3\2\2\2\2#\3\2"+
		"\2\2\2%\3\2\2\2\2\'\3\2\2\2\2)\3\2\2\2\2+\3\2\2\2\2-\3\2\2\2\3\61\3\2"+
		"\2\2\5\65\3\2\2\2\79\3\2\2\2\t;\3\2\2\2\13=\3\2\2\2\r@\3\2\2\2\17B\3\2"+
		"\2\2\21E\3\2\2\2\23O\3\2\2\2\25Q\3\2\2\2\27S\3\2\2\2\31U\3\2\2\2\33W\3"+
		"\2\2\2\35Y\3\2\2\2\37[\3\2\2\2!]\3\2\2\2#_\3\2\2\2%g\3\2\2\2\'i\3\2\2"+
		"\2)u\3\2\2\2+\u008c\3\2\2\2-\u008f\3\2\2\2/\u00a9\3\2\2\2\61\63\7(\2\2"+
		"\62\64\7(\2\2\63\62\3\2\2\2\63\64\3\2\2\2\64\4\3\2\2\2\65\67\7~\2\2\66"+
		"8\7~\2\2\67\66\3\2\2\2\678\3\2\2\28\6\3\2\2\29:\t\2\2\2:\b\3\2\2\2;<\7"+
		"@\2\2<\n\3\2\2\2=>\7@\2\2>?\7?\2\2?\f\3\2\2\2@A\7>\2\2A\16\3\2\2\2BC\7"+
		">\2\2CD\7?\2\2D\20\3\2\2\2EG\7?\2\2FH\7?\2\2GF\3\2\2\2GH\3\2\2\2H\22\3"+
		"\2\2\2IJ\7\u0080\2\2JP\7?\2\2KL\7#\2\2LP\7?\2\2MN\7>\2\2NP\7@\2\2OI\3"+
		"\2\2\2OK\3\2\2\2OM\3\2\2\2P\24\3\2\2\2QR\7*\2\2R\26\3\2\2\2ST\7+\2\2T"+
		"\30\3\2\2\2UV\7.\2\2V\32\3\2\2\2WX\7`\2\2X\34\3\2\2\2YZ\7-\2\2Z\36\3\2"+
		"\2\2[\\\7/\2\2\\ \3\2\2\2]^\7,\2\2^\"\3\2\2\2_`\7\61\2\2`$\3\2\2\2ab\7"+
		"P\2\2bc\7c\2\2ch\7P\2\2de\7p\2\2ef\7c\2\2fh\7p\2\2ga\3\2\2\2gd\3\2\2\2"+
		"h&\3\2\2\2is\5/\30\2jl\t\3\2\2km\t\4\2\2lk\3\2\2\2lm\3\2\2\2mo\3\2\2\2"+
		"np\t\5\2\2on\3\2\2\2pq\3\2\2\2qo\3\2\2\2qr\3\2\2\2rt\3\2\2\2sj\3\2\2\2"+
		"st\3\2\2\2t(\3\2\2\2uy\t\6\2\2vx\t\7\2\2wv\3\2\2\2x{\3\2\2\2yw\3\2\2\2"+
		"yz\3\2\2\2z*\3\2\2\2{y\3\2\2\2|\u0080\7)\2\2}\177\n\b\2\2~}\3\2\2\2\177"+
		"\u0082\3\2\2\2\u0080~\3\2\2\2\u0080\u0081\3\2\2\2\u0081\u0083\3\2\2\2"+
		"\u0082\u0080\3\2\2\2\u0083\u008d\7)\2\2\u0084\u0088\7$\2\2\u0085\u0087"+
		"\n\t\2\2\u0086\u0085\3\2\2\2\u0087\u008a\3\2\2\2\u0088\u0086\3\2\2\2\u0088"+
		"\u0089\3\2\2\2\u0089\u008b\3\2\2\2\u008a\u0088\3\2\2\2\u008b\u008d\7$"+
		"\2\2\u008c|\3\2\2\2\u008c\u0084\3\2\2\2\u008d,\3\2\2\2\u008e\u0090\t\n"+
		"\2\2\u008f\u008e\3\2\2\2\u0090\u0091\3\2\2\2\u0091\u008f\3\2\2\2\u0091"+
		"\u0092\3\2\2\2\u0092\u0093\3\2\2\2\u0093\u0094\b\27\2\2\u0094.\3\2\2\2"+
		"\u0095\u0097\t\5\2\2\u0096\u0095\3\2\2\2\u0097\u0098\3\2\2\2\u0098\u0096"+
		"\3\2\2\2\u0098\u0099\3\2\2\2\u0099\u00a1\3\2\2\2\u009a\u009e\7\60\2\2"+
		"\u009b\u009d\t\5\2\2\u009c\u009b\3\2\2\2\u009d\u00a0\3\2\2\2\u009e\u009c"+
		"\3\2\2\2\u009e\u009f\3\2\2\2\u009f\u00a2\3\2\2\2\u00a0\u009e\3\2\2\2\u00a1"+
		"\u009a\3\2\2\2\u00a1\u00a2\3\2\2\2\u00a2\u00aa\3\2\2\2\u00a3\u00a5\7\60"+
		"\2\2\u00a4\u00a6\t\5\2\2\u00a5\u00a4\3\2\2\2\u00a6\u00a7\3\2\2\2\u00a7"+
		"\u00a5\3\2\2\2\u00a7\u00a8\3\2\2\2\u00a8\u00aa\3\2\2\2\u00a9\u0096\3\2"+
		"\2\2\u00a9\u00a3\3\2\2\2\u00aa\60\3\2\2\2\25\2\63\67GOglqsy\u0080\u0088"+
		"\u008c\u0091\u0098\u009e\u00a1\u00a7\u00a9\3\b\2\2";
	// Built once at class load; getATN and every simulator use this single instance.
	public static final ATN _ATN =
		new ATNDeserializer().deserialize(_serializedATN.toCharArray());
	static {
		// This block must stay below _ATN: static initializers run in textual order, and above it
		// _ATN would still be null here. It creates one empty DFA per decision state of the ATN.
		_decisionToDFA = new DFA[_ATN.getNumberOfDecisions()];
		for (int i = 0; i < _ATN.getNumberOfDecisions(); i++) {
			_decisionToDFA[i] = new DFA(_ATN.getDecisionState(i), i);
		}
	}
}
