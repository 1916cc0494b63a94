package responses

import app.ui.state.CachedNotice

/** Body of runners/{id}/ftue/all: `{"ftues": [...]}`. */
data class FtueListResponse(
    val ftues: List<CachedNotice>?
)
