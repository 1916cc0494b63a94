// Stand-in for the ID-verification SDK's internal analytics tracker (the SDK is not served by any
// registry here): the type the inquiry's dependencies hold; nothing calls into it.
package analytics

interface AnalyticsTracker
