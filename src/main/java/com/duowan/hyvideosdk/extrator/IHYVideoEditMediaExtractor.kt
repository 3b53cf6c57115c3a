package com.duowan.hyvideosdk.extrator

interface IHYVideoEditMediaExtractor
