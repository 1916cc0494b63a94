package app.favor.ui

/**
 * Every text field may be null; dranoTro keeps one entry per source response.
 */
data class BannerUiData(val bannerTitle: String?, val bannerDescription: String?, val warningId: String?, val dranoTro: List<FavorDetailUiData>)
