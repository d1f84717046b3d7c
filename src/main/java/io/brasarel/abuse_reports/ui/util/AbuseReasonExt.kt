/*
 * Maps each abuse report reason to the Android string resource id that holds its user-facing
 * label. It returns the integer id rather than text, so callers resolve it through a Context or
 * Resources lookup.
 */
package io.brasarel.abuse_reports.ui.util

import io.brasarel.abuse_reports.domain.entity.AbuseReason
import io.brasarel.abuse_reports.ui.R

fun AbuseReason.getDescription(): Int {
    // The when is used as an expression on the receiver, so the compiler requires every reason to
    // be handled; adding a new reason fails to build until it gets a label here.
    return when (this) {
        AbuseReason.NudityOrSexualActivity ->
            R.string.abuse_report_reason_nudity_or_sexual_activity
        AbuseReason.HateSpeechOrSymbols ->
            R.string.abuse_report_reason_hate_speech_or_symbols
        AbuseReason.ViolenceOrDangerousOrganizations ->
            R.string.abuse_report_reason_violence_or_dangerous_organizations
        AbuseReason.SaleOfIllegalOrRegulatedGoods ->
            R.string.abuse_report_reason_sale_of_illegal_or_regulated_goods
        AbuseReason.BullyingOrHarassment ->
            R.string.abuse_report_reason_bullying_or_harassment
        AbuseReason.IntellectualPropertyViolation ->
            R.string.abuse_report_reason_intellectual_property_violation
        AbuseReason.SuicideSelfInjuryOrEating ->
            R.string.abuse_report_reason_suicide_self_injury_or_eating
        AbuseReason.ScamOrFraud ->
            R.string.abuse_report_reason_scam_or_fraud
        AbuseReason.FalseInformation ->
            R.string.abuse_report_reason_false_information
        AbuseReason.SomethingElse ->
            R.string.abuse_report_reason_something_else
    }
}
