/*
 * Predefined reasons an abuse report carries, alongside its optional free-text reporterComment.
 */
package io.brasarel.abuse_reports.domain.entity

enum class AbuseReason {
  NudityOrSexualActivity,
  HateSpeechOrSymbols,
  ViolenceOrDangerousOrganizations,
  SaleOfIllegalOrRegulatedGoods,
  BullyingOrHarassment,
  IntellectualPropertyViolation,
  SuicideSelfInjuryOrEating,
  ScamOrFraud,
  FalseInformation,
  SomethingElse,
}
