/*
 * Reformats a one-line object description into indented multi-line text by inserting line breaks
 * around braces and brackets through ordered literal string replacements.
 */
package net.sf.syterex.domain.formatter;

public class ApacheCommonsToStringFormatter implements StringFormatter {

  private static final String CURLY_BRACE_OPEN_TARGET = "{";
  private static final String CURLY_BRACE_OPEN_REPLACEMENT = "{\n  ";

  private static final String CURLY_BRACE_CLOSE_TARGET = "}";
  private static final String CURLY_BRACE_CLOSE_REPLACEMENT = "  }\n";
  
  /**
   * Matches text produced by the earlier close-brace replacement when a comma follows, moving the
   * comma before the newline; for example "}," becomes "  }\n," and then "  },\n".
   */
  private static final String CURLY_BRACE_COMMA_CLOSE_TARGET = "}\n,";
  private static final String CURLY_BRACE_COMMA_CLOSE_REPLACEMENT = "},\n";
  
  private static final String SQUARE_BRACKET_OPEN_TARGET = "[";
  private static final String SQUARE_BRACKET_OPEN_REPLACEMENT = "[\n  ";

  private static final String SQUARE_BRACKET_CLOSE_TARGET = "]";
  private static final String SQUARE_BRACKET_CLOSE_REPLACEMENT = "]\n";
  
  private static final String SQUARE_BRACKET_COMMA_CLOSE_TARGET = "]\n,";
  private static final String SQUARE_BRACKET_COMMA_CLOSE_REPLACEMENT = "],\n  ";
  
  public String format(String original) {
    // Order matters: the comma replacements only match the newlines added by the preceding close
    // replacements, and every replacement is literal, so braces or brackets inside field values
    // are reformatted too.
    return original.replace(CURLY_BRACE_OPEN_TARGET, CURLY_BRACE_OPEN_REPLACEMENT).
                    replace(CURLY_BRACE_CLOSE_TARGET, CURLY_BRACE_CLOSE_REPLACEMENT).
                    replace(CURLY_BRACE_COMMA_CLOSE_TARGET, CURLY_BRACE_COMMA_CLOSE_REPLACEMENT).
                    replace(SQUARE_BRACKET_OPEN_TARGET, SQUARE_BRACKET_OPEN_REPLACEMENT).
                    replace(SQUARE_BRACKET_CLOSE_TARGET, SQUARE_BRACKET_CLOSE_REPLACEMENT).
                    replace(SQUARE_BRACKET_COMMA_CLOSE_TARGET, SQUARE_BRACKET_COMMA_CLOSE_REPLACEMENT);
  }
  
  public String format(Object original) {    
    return format(original.toString());
  }
}
