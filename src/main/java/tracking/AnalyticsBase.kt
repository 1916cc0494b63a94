package tracking

/**
 * The common type of every analytics platform and event interface; CompositeAnalyticsPlatform
 * picks its platforms by the interface that declares each call.
 */
interface AnalyticsBase
