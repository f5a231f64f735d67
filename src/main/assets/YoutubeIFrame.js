<!DOCTYPE html>
<!-- The trailer page that YoutubeIFrameActivity loads: the app puts the trailer's YouTube video id
     in place of YOUR_VIDEO_ID. -->
<html>
<head>
<meta name="viewport" content="width=device-width, initial-scale=1">
<style>html, body { margin: 0; height: 100%; background: #000; } iframe { border: 0; width: 100%; height: 100%; }</style>
</head>
<body>
<iframe src="https://www.youtube.com/embed/YOUR_VIDEO_ID?autoplay=1&amp;playsinline=1" allow="autoplay; fullscreen" allowfullscreen></iframe>
</body>
</html>
