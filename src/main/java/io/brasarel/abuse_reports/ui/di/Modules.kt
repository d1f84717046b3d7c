/*
 * Koin module that builds AbuseReportViewModel from five abuse-report use cases resolved with get;
 * these must be declared in modules loaded into the same Koin container.
 */
package io.brasarel.abuse_reports.ui.di

import io.brasarel.abuse_reports.domain.usecase.SendChatAbuseReport
import io.brasarel.abuse_reports.domain.usecase.SendCommentAbuseReport
import io.brasarel.abuse_reports.domain.usecase.SendMessageAbuseReport
import io.brasarel.abuse_reports.domain.usecase.SendPostAbuseReport
import io.brasarel.abuse_reports.domain.usecase.SendUserAbuseReport
import io.brasarel.abuse_reports.ui.AbuseReportViewModel
import org.koin.dsl.module

val abuseReportUIModule = module {
    // factory creates a new view model on each request instead of sharing one.
    factory {
        AbuseReportViewModel(
            get<SendPostAbuseReport>(),
            get<SendCommentAbuseReport>(),
            get<SendChatAbuseReport>(),
            get<SendMessageAbuseReport>(),
            get<SendUserAbuseReport>()
        )
    }
}
