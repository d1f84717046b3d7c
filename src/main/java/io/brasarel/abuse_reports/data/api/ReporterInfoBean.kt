/*
 * Carries who filed a report; ModelMapper fills id with the domain id's string form.
 */
package io.brasarel.abuse_reports.data.api

import com.fasterxml.jackson.annotation.JsonProperty

data class ReporterInfoBean (
    @JsonProperty("id")
    val id: String,
    @JsonProperty("email")
    val email: String,
    @JsonProperty("name")
    val name: String,
)
