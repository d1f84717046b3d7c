/*
 * Registers the abuse-report use cases and their network stack with Koin so callers can inject
 * them by interface. Each use case depends on one shared ReportAbuseRepository, which wraps
 * ReportAbuseService, which wraps a Retrofit-built ReportAbuseApi. The other dependencies, such as
 * the post, comment, chat, user and content repositories, AppDatabase and Configuration, must be
 * registered in a module loaded alongside this one. If any is absent, resolution fails when that
 * component is first requested.
 */
package io.brasarel.abuse_reports.data.di

import io.brasarel.abuse_reports.data.api.ApiFactory
import io.brasarel.abuse_reports.data.api.ReportAbuseApi
import io.brasarel.abuse_reports.data.api.ReportAbuseService
import io.brasarel.abuse_reports.data.interaction.SendChatAbuseReportImpl
import io.brasarel.abuse_reports.data.interaction.SendCommentAbuseReportImpl
import io.brasarel.abuse_reports.data.interaction.SendMessageAbuseReportImpl
import io.brasarel.abuse_reports.data.interaction.SendPostAbuseReportImpl
import io.brasarel.abuse_reports.data.interaction.SendUserAbuseReportImpl
import io.brasarel.abuse_reports.data.repo.ReportAbuseRepositoryImpl
import io.brasarel.abuse_reports.domain.repo.ReportAbuseRepository
import io.brasarel.abuse_reports.domain.usecase.SendChatAbuseReport
import io.brasarel.abuse_reports.domain.usecase.SendCommentAbuseReport
import io.brasarel.abuse_reports.domain.usecase.SendMessageAbuseReport
import io.brasarel.abuse_reports.domain.usecase.SendPostAbuseReport
import io.brasarel.abuse_reports.domain.usecase.SendUserAbuseReport
import io.brasarel.config.Configuration
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.repo.ChatRepository
import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.sdk.data.repo.PostRepository
import io.brasarel.sdk.v2.domain.repos.CommentRepository
import io.brasarel.sdk.v2.domain.repos.UsersRepository
import org.koin.dsl.module

val abuseDataModule = module {
    // A factory builds a new use case on every injection. All of them still receive the same
    // repository singleton.
    factory<SendPostAbuseReport> {
        SendPostAbuseReportImpl(get<PostRepository>(), get<ContentRepository>(), get<ReportAbuseRepository>())
    }

    factory<SendCommentAbuseReport> {
        SendCommentAbuseReportImpl(get<CommentRepository>(), get<PostRepository>(), get<ReportAbuseRepository>(), get<ContentRepository>())
    }

    factory<SendMessageAbuseReport> {
        SendMessageAbuseReportImpl(get<ContentRepository>(), get<ReportAbuseRepository>(), get<AppDatabase>())
    }

    factory<SendChatAbuseReport> {
        SendChatAbuseReportImpl(get<ContentRepository>(), get<ReportAbuseRepository>(), get<AppDatabase>(), get<ChatRepository>())
    }

    factory<SendUserAbuseReport> {
        SendUserAbuseReportImpl(get<ContentRepository>(), get<ReportAbuseRepository>(), get<UsersRepository>())
    }

    // A single is built once per Koin container, on first request. Koin resolves lazily, so
    // declaring this before the service it needs is fine.
    single<ReportAbuseRepository> {
        ReportAbuseRepositoryImpl(get<ReportAbuseService>())
    }

    single<ReportAbuseService> {
        ReportAbuseService(get<ReportAbuseApi>())
    }

    single<ReportAbuseApi> {
        // The host is read only when the API is first created. Because the result is cached as a
        // single, later configuration changes do not reach it.
        val configuration = get<Configuration>()
        val host = configuration.abuseReports.host

        ApiFactory.retrofit(host).create(ReportAbuseApi::class.java)
    }
}
