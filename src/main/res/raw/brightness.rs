// Brightness kernel run by filters.BrightnessScript: brightness is added to each colour channel, clamped to 0..255.
#pragma version(1)
#pragma rs java_package_name(filters)
float brightness;
uchar4 RS_KERNEL root(uchar4 in) {
    return convert_uchar4(clamp(convert_float4(in) + (float4){brightness, brightness, brightness, 0}, 0.f, 255.f));
}
