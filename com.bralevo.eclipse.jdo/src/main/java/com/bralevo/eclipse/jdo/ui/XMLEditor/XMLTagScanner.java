package com.bralevo.eclipse.jdo.ui.XMLEditor;

import org.eclipse.jface.text.TextAttribute;
import org.eclipse.jface.text.rules.IRule;
import org.eclipse.jface.text.rules.IToken;
import org.eclipse.jface.text.rules.RuleBasedScanner;
import org.eclipse.jface.text.rules.SingleLineRule;
import org.eclipse.jface.text.rules.Token;
import org.eclipse.jface.text.rules.WhitespaceRule;

/**
 * An XML tag scanner. 
 */
public class XMLTagScanner extends RuleBasedScanner {

	/**
	 * Colors quoted attribute values. Text matched by no rule gets the scanner's default token.
	 */
	public XMLTagScanner(ColorManager manager) {
		IToken string =
					new Token(
						new TextAttribute(
							manager.getColor(IXMLColorConstants.STRING)));

		// Both quote rules are single-line with backslash as the escape. A quote left open at the
		// line end is not colored.
		IRule[] rules = new IRule[3];

		//Add rule for double quotes
		rules[0] = new SingleLineRule("\"", "\"", string, '\\');
		// Add a rule for single quotes
		rules[1] = new SingleLineRule("'", "'", string, '\\');
		// Add generic whitespace rule.
		rules[2] = new WhitespaceRule(new XMLWhitespaceDetector());

		setRules(rules);
	}
}
