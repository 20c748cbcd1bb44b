/*
 * Masks card numbers and turns markers in terms and policy text into HTML anchors that point at
 * terms and privacy URLs supplied by the caller. Each linkify method takes the first marker of
 * each kind and builds an anchor from it. It then calls String.replace, which swaps every
 * identical occurrence of that marker text, not only the first.
 */
package com.zalvadex.mobile.core.util;

import android.content.Context;

import com.zalvadex.mobile.android.afcon.driver.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

    public static String maskCardNumber(String number) {
        // Spaces are removed first, so "4111 1111 1111 1234" becomes "************1234". Input
        // containing any other non-digit character is returned without spaces but unmasked.
        number = number.replaceAll(" ", "");
        if(number.matches("^\\d*$"))
        {
            return "************" + number.substring(number.length()-4, number.length());
        }
        else
            return  number;
    }

    public static String linkifyExternalTags(String termsAndConditionsLong, String termsURL, String privacyURL) {

        String tncHTML;

        if (termsAndConditionsLong !=null && !termsAndConditionsLong.isEmpty()) {
            // The lazy group stops at the first quote that is followed by "]". For example,
            // [ExternalTNC="Terms"] yields the link text Terms and becomes <a href='termsURL'
            // >Terms</a>.
            String regexTnC = "\\[ExternalTNC=\"(.*?)\"\\]";
            Pattern ePatternTnC = Pattern.compile(regexTnC);
            Matcher mTnC = ePatternTnC.matcher(termsAndConditionsLong);

            String regexTOS = "\\[ExternalTOS=\"(.*?)\"\\]";
            Pattern ePatternTOS = Pattern.compile(regexTOS);
            // Both matchers scan the original text, so replacing the terms marker does not affect
            // the privacy search.
            Matcher mTOS = ePatternTOS.matcher(termsAndConditionsLong);

            String link;
            tncHTML = termsAndConditionsLong;
            if (mTnC.find()) {
                link =  String.format("<a href='%s' >%s</a>", termsURL, mTnC.group(1));
                tncHTML = tncHTML.replace(mTnC.group(), link);
            }

            if (mTOS.find()) {
                link = String.format("<a href='%s' >%s</a>", privacyURL, mTOS.group(1));
                tncHTML = tncHTML.replace(mTOS.group(), link);
            }
            return tncHTML;

        } else {
            // A null or empty input returns null rather than an empty string.
            return null;
        }

    }

    public static String linkifyTermsLinks(String html, String termsURL, String privacyURL) {
        if (html == null || html.isEmpty()) {
            return null;
        }
        String regex = "<u><font color=#0000FF>";
        // The first span runs from the first blue-font opening tag to the first closing pair. The
        // second search starts at end1, so it finds the next span after the first one.
        int start1 = html.indexOf(regex) + regex.length();
        int end1 = html.indexOf("</font></u>");
        int start2 = html.indexOf(regex,end1) + regex.length();
        int end2 = html.indexOf("</font></u>", start2);

        String termsLinkText = html.substring(start1, end1);
        String privacyLinkText = html.substring(start2,end2);

        // The whole underlined font span, markup included, becomes the anchor's content, so its
        // styling stays inside the link.
        String termsLinkTag = regex+ termsLinkText+ "</font></u>";
        String privacyLinkTag = regex+ privacyLinkText+ "</font></u>";

        if (!termsLinkTag.isEmpty()) {
            html = html.replace(termsLinkTag, String.format("<a href='%s' >%s</a>", termsURL, termsLinkTag));
        }

        if (!privacyLinkTag.isEmpty()) {
            html = html.replace(privacyLinkTag, String.format("<a href='%s' >%s</a>", privacyURL, privacyLinkTag));
        }

        return html;
    }

    public static String getCancellationPoliciesHtml(Context context,String termsURL, String privacyURL) {
        String cancellationPoliciesMessage = context.getString(R.string.charger_socket_cancellation_policies);

        if(cancellationPoliciesMessage != null && !cancellationPoliciesMessage.isEmpty()) {
            String linkTextTermsId = context.getString(R.string.charger_socket_cancellation_policies_link_TnC);
            // The link labels come from string resources and are matched only where they appear
            // wrapped in <u> tags inside the message.
            String linkTermsTag = "<u>" + linkTextTermsId + "</u>";
            String linkTextPrivacyId = context.getString(R.string.charger_socket_cancellation_policies_link_CP);
            String linkPrivacyTag = "<u>" + linkTextPrivacyId + "</u>";

            Pattern termsPattern = Pattern.compile(linkTermsTag);
            Pattern privacyPattern = Pattern.compile(linkPrivacyTag);

            Matcher mTerms = termsPattern.matcher(cancellationPoliciesMessage);
            Matcher mPrivacy = privacyPattern.matcher(cancellationPoliciesMessage);

            String link;

            if (mTerms.find()) {
                // group(0) is the full <u>label</u> match, so the underline tags stay inside the
                // anchor.
                link = String.format("<a href='%s'>%s</a>", termsURL, mTerms.group(0));
                cancellationPoliciesMessage = cancellationPoliciesMessage.replace(mTerms.group(), link);
            }
            if (mPrivacy.find()) {
                link = String.format("<a href='%s'>%s</a>", privacyURL, mPrivacy.group(0));
                cancellationPoliciesMessage = cancellationPoliciesMessage.replace(mPrivacy.group(), link);
            }
            return cancellationPoliciesMessage;
        } else {
            return null;
        }
    }
}
