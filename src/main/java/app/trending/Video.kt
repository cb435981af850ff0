package app.trending

/** A trending background video as the server lists it. */
typealias Video = org.greenrobot.videobgchanger.api.TrendingVideo
