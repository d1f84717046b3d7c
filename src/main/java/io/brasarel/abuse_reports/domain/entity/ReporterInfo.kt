/*
 * Identifies who filed a report, by id, email and name.
 */
package io.brasarel.abuse_reports.domain.entity

data class ReporterInfo (
    val id: Long,
    val email: String,
    val name: String,
)
