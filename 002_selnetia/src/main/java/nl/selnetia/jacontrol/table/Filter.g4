/*
 * Row filter expressions of the Table, e.g.  value > 2 & ~ok | name = 'abc' | sqrt(x) ^ 2 < 10
 *
 * FilterLexer.java and FilterParser.java are generated from this file with the ANTLR tool of the
 * runtime's version (org.antlr:antlr4:4.9.3):
 *   java org.antlr.v4.Tool -visitor -no-listener -package nl.selnetia.jacontrol.table Filter.g4
 * FilterVisitor.java and FilterBaseVisitor.java come from the same run and are checked in as they
 * are. The order of the tokens below fixes their types: MINUS is 15 (FilterEvaluator tests it).
 */
grammar Filter;

filter
   : logicalexpression EOF
   ;

logicalexpression
   : logicalexpression AND logicalexpression  # And
   | logicalexpression OR logicalexpression   # Or
   | expression LT expression                 # Lt
   | expression LTE expression                # Lte
   | expression GT expression                 # Gt
   | expression GTE expression                # Gte
   | expression EQ expression                 # Eq
   | expression NEQ expression                # Neq
   | IDENTIFIER EQ STRING_LITERAL             # String
   | NOT logicalexpression                    # Negation
   | LPAREN logicalexpression RPAREN          # Parentheses
   | IDENTIFIER                               # Identifier
   ;

expression
   : LPAREN expression RPAREN
   | term (addsub term)*
   ;

term
   : factor (muldiv factor)*
   ;

factor
   : atom exponent*
   ;

exponent
   : pow atom
   ;

pow
   : POW
   ;

addsub
   : PLUS
   | MINUS
   ;

muldiv
   : TIMES
   | DIV
   ;

atom
   : sign = (PLUS | MINUS)? functioncall    # FunctionAtom
   | MINUS? IDENTIFIER                      # IdentifierAtom
   | scientific                             # NumberAtom
   | LPAREN expression RPAREN               # ParenthesisAtom
   ;

scientific
   : MINUS? (SCIENTIFIC_NUMBER | NAN)
   ;

functioncall
   : functionname LPAREN argumentlist RPAREN
   ;

functionname
   : IDENTIFIER
   ;

argumentlist
   : expression (COMMA expression)*
   ;

AND : '&' '&'? ;
OR : '|' '|'? ;
NOT : '~' | '!' ;
GT : '>' ;
GTE : '>=' ;
LT : '<' ;
LTE : '<=' ;
EQ : '=' '='? ;
NEQ : '~=' | '!=' | '<>' ;
LPAREN : '(' ;
RPAREN : ')' ;
COMMA : ',' ;
POW : '^' ;
PLUS : '+' ;
MINUS : '-' ;
TIMES : '*' ;
DIV : '/' ;
NAN : 'NaN' | 'nan' ;
SCIENTIFIC_NUMBER : NUMBER ([eE] [+-]? [0-9]+)? ;
IDENTIFIER : [a-zA-Z_] [a-zA-Z_0-9]* ;
STRING_LITERAL : '\'' ~'\''* '\'' | '"' ~'"'* '"' ;
WS : [ \t\r\n]+ -> skip ;

fragment NUMBER : [0-9]+ ('.' [0-9]*)? | '.' [0-9]+ ;
