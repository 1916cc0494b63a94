// Stand-in for the ID-verification SDK's internal inquiry configuration (the SDK is not served by
// any registry here): the type the inquiry's dependencies hold; no member is read.
package config

class InquiryConfig
