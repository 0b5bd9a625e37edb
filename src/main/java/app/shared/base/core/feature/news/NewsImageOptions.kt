package app.shared.base.core.feature.news

import com.bumptech.glide.request.RequestOptions

/** Glide options of a national news page's picture (the page sets its placeholder). */
class NewsImageOptions : RequestOptions()
