package io.brasarel.abuse_reports.domain.entity

/**
 * Generic interface for all types of abuse reports
 */
interface AbuseReport {
  val reason: AbuseReason
  /**
   * Null when reporter information isn't available, so the report carries no reporter.
   */
  val reportedBy: ReporterInfo?
  val reporterComment: String?
}
