/*
 * Lists the reasons a user can give when reporting abuse. Jackson reads and writes each constant
 * by its fixed snake_case string, so renaming a constant leaves the JSON unchanged.
 */
package io.brasarel.abuse_reports.data.api

import com.fasterxml.jackson.annotation.JsonProperty

enum class AbuseReasonBean {
    /**
     * The mapper in ApiFactory keeps Jackson's default enum handling, so reading a string not
     * listed here fails.
     */
    @JsonProperty("nudity_or_sexual_activity")
    NudityOrSexualActivity,
    @JsonProperty("hate_speech_or_symbols")
    HateSpeechOrSymbols,
    @JsonProperty("violence_or_dangerous_organizations")
    ViolenceOrDangerousOrganizations,
    @JsonProperty("sale_of_illegal_or_regulated_goods")
    SaleOfIllegalOrRegulatedGoods,
    @JsonProperty("bullying_or_harassment")
    BullyingOrHarassment,
    @JsonProperty("intellectual_property_violation")
    IntellectualPropertyViolation,
    @JsonProperty("suicide_self_injury_or_eating")
    SuicideSelfInjuryOrEating,
    @JsonProperty("scam_or_fraud")
    ScamOrFraud,
    @JsonProperty("false_information")
    FalseInformation,
    @JsonProperty("something_else")
    SomethingElse,
}
